package app.game.hud;

import com.badlogic.gdx.d.a.a.d;

/**
 * Runs after the second story label's 3 second action and chains a 2 second action that leads to
 * step 4.
 */
class EndingStepThreeListener implements com.badlogic.gdx.d.a.h {
	final EndingScreen endingScreen;

	EndingStepThreeListener(EndingScreen endingScreen) {
		this.endingScreen = endingScreen;
	}

	@Override
	public void a(com.badlogic.gdx.d.a.a_2 action) {
		endingScreen.imgLabelStory2.a(d
				.c(2)
				.a(new EndingStepFourListener(this)));
	}
}
