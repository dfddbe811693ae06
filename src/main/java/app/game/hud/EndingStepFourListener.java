package app.game.hud;

/**
 * Runs after the second story label's 2 second action and moves the ending to step 4.
 */
class EndingStepFourListener implements com.badlogic.gdx.d.a.h {
	final EndingStepThreeListener stepThreeListener;

	EndingStepFourListener(EndingStepThreeListener stepThreeListener) {
		this.stepThreeListener = stepThreeListener;
	}

	@Override
	public void a(com.badlogic.gdx.d.a.a_2 action) {
		stepThreeListener.endingScreen.setStep(4);
	}
}
