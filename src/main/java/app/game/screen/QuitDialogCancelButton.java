package app.game.screen;

import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

class QuitDialogCancelButton extends com.badlogic.gdx.d.a.b.b_2 {

	final QuitDialog owner;

	QuitDialogCancelButton(final QuitDialog owner, r texture, ah touchable, int id, String name) {
		super(texture, touchable, id, name);
		this.owner = owner;
	}

	/**
	 * OK button: leaves the current game and goes to the menu through the game.
	 */
	@Override public boolean a(float x, float y, int pointer) {
		owner.game.exitToMenu();
		return false;
	}

}
