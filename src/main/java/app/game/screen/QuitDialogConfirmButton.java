package app.game.screen;

import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

class QuitDialogConfirmButton extends com.badlogic.gdx.d.a.b.b_2 {

	final QuitDialog owner;

	QuitDialogConfirmButton(final QuitDialog owner, r texture, ah touchable, int id, String name) {
		super(texture, touchable, id, name);
		this.owner = owner;
	}

	/**
	 * Cancel button: sets the pause menu back to its menu state and gives input back to the pause
	 * stage; the dialog object is left as it is.
	 */
	@Override public boolean a(float x, float y, int pointer) {
		owner.game.gameOverScreen.state = owner.game.gameOverScreen.STATE_MENU;
		com.badlogic.gdx.g.d.a(owner.game.gameOverScreen.pauseStage);
		return false;
	}

}
