package app.game.hud;

/**
 * Runs after the second story label's 2 second action and moves the ending to step 4.
 */
class EndingStageFourListener implements com.badlogic.gdx.d.a.h {
	final EndingStageThreeListener stageThreeListener;

	EndingStageFourListener(EndingStageThreeListener stageThreeListener) {
		this.stageThreeListener = stageThreeListener;
	}

	@Override
	public void a(com.badlogic.gdx.d.a.a_2 action) {
		stageThreeListener.endingScreen.setStage(4);
	}
}
