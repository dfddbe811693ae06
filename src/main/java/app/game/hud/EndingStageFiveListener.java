package app.game.hud;

/**
 * Runs when the second ending image's 1.2 second action ends and shows the thanks label.
 */
class EndingStageFiveListener implements com.badlogic.gdx.d.a.h {
	final EndingScreen endingScreen;

	EndingStageFiveListener(EndingScreen endingScreen) {
		this.endingScreen = endingScreen;
	}

	@Override
	public void a(com.badlogic.gdx.d.a.a_2 action) {
		endingScreen.setStage(5);
	}
}
