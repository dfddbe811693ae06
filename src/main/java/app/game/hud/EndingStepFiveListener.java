package app.game.hud;

/**
 * Runs when the second ending image's 1.2 second action ends and shows the thanks label.
 */
class EndingStepFiveListener implements com.badlogic.gdx.d.a.h {
	final EndingScreen endingScreen;

	EndingStepFiveListener(EndingScreen endingScreen) {
		this.endingScreen = endingScreen;
	}

	@Override
	public void a(com.badlogic.gdx.d.a.a_2 action) {
		endingScreen.setStep(5);
	}
}
