package app.game.screen;

import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

class GameOverQuitButton extends com.badlogic.gdx.d.a.b.b_2 {

	final GameOverMenu owner;

	GameOverQuitButton(final GameOverMenu owner, r region, ah scaling, int align, String name) {
		super(region, scaling, align, name);
		this.owner = owner;
	}

	/**
	 * Opens the quit confirmation and does not leave the pause screen itself.
	 */
	@Override public boolean a(float x, float y, int pointer) {
		owner.showQuitDialog();
		return false;
	}

}
