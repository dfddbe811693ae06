package app.game.hud;

/**
 * Runs after the first story label's 2 second action and moves the ending to step 2.
 */
class EndingStepTwoListener implements com.badlogic.gdx.d.a.h {
	final EndingStepOneListener stepOneListener;

	EndingStepTwoListener(EndingStepOneListener stepOneListener) {
		this.stepOneListener = stepOneListener;
	}

	@Override
	public void a(com.badlogic.gdx.d.a.a_2 action) {
		stepOneListener.endingScreen.setStep(2);
	}
}
