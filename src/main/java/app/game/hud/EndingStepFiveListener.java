/*
 * Completion callback for the second background's fade-out that moves the ending screen to its
 * final step, the thanks label.
 */
package app.game.hud;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;

class EndingStepFiveListener implements OnActionCompleted {
	final EndingScreen endingScreen;

	EndingStepFiveListener(EndingScreen endingScreen) {
		this.endingScreen = endingScreen;
	}

	@Override
	public void completed(Action action) {
		endingScreen.setStep(5);
	}
}
