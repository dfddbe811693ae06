package app.game.screen;

import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

class PauseOptionButton extends com.badlogic.gdx.d.a.b.b_2 {

	final PauseMenu owner;

	PauseOptionButton(final PauseMenu owner, r texture, ah touchable, int id, String name) {
		super(texture, touchable, id, name);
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
