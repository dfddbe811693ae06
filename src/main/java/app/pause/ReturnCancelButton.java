package app.pause;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

class ReturnCancelButton extends b_2 {
	final ReturnDialog owner;

	ReturnCancelButton(final ReturnDialog owner, r region, ah scaling, int align, String name) {
		super(region, scaling, align, name);
		this.owner = owner;
	}

	@Override
	public boolean a(float x, float y, int pointer) {
		// Return input to the pause menu.
		owner.game.pauseMenu.state = owner.game.pauseMenu.STATE_MENU;
		g.d.a(owner.game.pauseMenu.stage);
		return false;
	}
}
