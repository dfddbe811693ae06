/*
 * Completion callback that sends the ending screen back to the title menu once the fade it is
 * attached to finishes.
 */
package app.game.hud;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;

class EndingRestartListener implements OnActionCompleted {
	final EndingScreen endingScreen;

	EndingRestartListener(EndingScreen endingScreen) {
		this.endingScreen = endingScreen;
	}

	@Override
	public void completed(Action action) {
		endingScreen.returnToMenu();
	}
}
