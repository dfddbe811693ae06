package app.game.screen;

import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

class QuitDialogConfirmButton extends com.badlogic.gdx.d.a.b.b_2 {

	final QuitDialog owner;

	QuitDialogConfirmButton(final QuitDialog owner, r region, ah scaling, int align, String name) {
		super(region, scaling, align, name);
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
