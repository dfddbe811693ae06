package app.game.hud;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;

/**
 * Runs after the first story label's 2 second action and moves the ending to step 2.
 */
class EndingStepTwoListener implements OnActionCompleted {
	final EndingStepOneListener stepOneListener;

	EndingStepTwoListener(EndingStepOneListener stepOneListener) {
		this.stepOneListener = stepOneListener;
	}

	@Override
	public void completed(Action action) {
		stepOneListener.endingScreen.setStep(2);
	}
}
