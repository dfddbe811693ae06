package app.game.screen;

import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

class QuitDialogCancelButton extends com.badlogic.gdx.d.a.b.b_2 {

	final QuitDialog owner;

	QuitDialogCancelButton(final QuitDialog owner, r region, ah scaling, int align, String name) {
		super(region, scaling, align, name);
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
