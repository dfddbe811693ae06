package app.pause;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

class CancelPurchaseButton extends b_2 {
	final ReturnDialog owner;

	CancelPurchaseButton(final ReturnDialog owner, r patch0, ah align0, int opacity, String name) {
		super(patch0, align0, opacity, name);
		this.owner = owner;
	}

	@Override
	public boolean a(float x, float y, int pointer) {
		// Return input to the pause menu.
		PauseMenu temp = owner.game.pauseMenu;
		temp.state = 0;
		g.d.a(owner.game.pauseMenu.stage);
		return false;
	}
}
