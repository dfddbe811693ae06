package app.game.hud;

/**
 * Runs when a thanks label action ends and leaves the ending for the menu.
 */
class EndingRestartListener implements com.badlogic.gdx.d.a.h {
	final EndingScreen endingScreen;

	EndingRestartListener(EndingScreen endingScreen) {
		this.endingScreen = endingScreen;
	}

	@Override
	public void a(com.badlogic.gdx.d.a.a_2 action) {
		endingScreen.returnToMenu();
	}
}
