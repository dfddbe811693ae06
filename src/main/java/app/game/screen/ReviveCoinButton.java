package app.game.screen;

import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

/**
 * Coin image on the countdown screen; its touch handler returns false and does nothing.
 */
class ReviveCoinButton extends com.badlogic.gdx.d.a.b.b_2 {

	final ReviveDialog owner;

	ReviveCoinButton(final ReviveDialog owner, r region, ah scaling, int align, String name) {
		super(region, scaling, align, name);
		this.owner = owner;
	}

	@Override public boolean a(float x, float y, int pointer) {
		return false;
	}

}
