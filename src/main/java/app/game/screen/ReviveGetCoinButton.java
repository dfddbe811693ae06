package app.game.screen;

import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

class ReviveGetCoinButton extends com.badlogic.gdx.d.a.b.b_2 {

	final ReviveDialog owner;

	ReviveGetCoinButton(final ReviveDialog owner, r region, ah scaling, int align, String name) {
		super(region, scaling, align, name);
		this.owner = owner;
	}

	/**
	 * Get-coin button; touching it opens the coin shop and returns false, so the event is not marked
	 * handled.
	 */
	@Override public boolean a(float x, float y, int pointer) {
		owner.setState(owner.STATE_PANEL);
		return false;
	}

}
