package app.game.hud;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;

/**
 * Runs after the second story label's 2 second action and moves the ending to step 4.
 */
class EndingStepFourListener implements OnActionCompleted {
	final EndingStepThreeListener stepThreeListener;

	EndingStepFourListener(EndingStepThreeListener stepThreeListener) {
		this.stepThreeListener = stepThreeListener;
	}

	@Override
	public void completed(Action action) {
		stepThreeListener.endingScreen.setStep(4);
	}
}
