package app.game.hud;

/**
 * Runs after the first story label's 2 second action and moves the ending to step 2.
 */
class EndingStageTwoListener implements com.badlogic.gdx.d.a.h {
	final EndingFadeListener fadeListener;

	EndingStageTwoListener(EndingFadeListener fadeListener) {
		this.fadeListener = fadeListener;
	}

	@Override
	public void a(com.badlogic.gdx.d.a.a_2 action) {
		fadeListener.endingScreen.setStage(2);
	}
}
