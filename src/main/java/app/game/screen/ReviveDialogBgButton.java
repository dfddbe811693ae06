package app.game.screen;

import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

/**
 * Coin image on the countdown screen; its touch handler returns false and does nothing.
 */
class ReviveDialogBgButton extends com.badlogic.gdx.d.a.b.b_2 {

	final ReviveDialog owner;

	ReviveDialogBgButton(final ReviveDialog owner, r texture, ah touchable, int id, String name) {
		super(texture, touchable, id, name);
		this.owner = owner;
	}

	@Override public boolean a(float x, float y, int pointer) {
		boolean flag = false;
		return flag;
	}

}
