package app.game.hud;

import com.badlogic.gdx.d.a.a.d;

/**
 * Runs after the first story label's 3 second action and chains a 2 second action that leads to
 * step 2.
 */
class EndingStepOneListener implements com.badlogic.gdx.d.a.h {
	final EndingScreen endingScreen;

	EndingStepOneListener(EndingScreen endingScreen) {
		this.endingScreen = endingScreen;
	}

	@Override
	public void a(com.badlogic.gdx.d.a.a_2 action) {
		endingScreen.imgLabelStory1.a(d
				.c(2)
				.a(new EndingStepTwoListener(this)));
	}
}
