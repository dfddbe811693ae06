/*
 * Close button of the coin shop. A touch hands control back to whichever owner built the dialog:
 * an item shop goes back to its main state, and a revive dialog goes back to its countdown.
 */
package app.shop.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Scaling;

class CloseButton extends Image {
	final ShopDialog owner;

	CloseButton(final ShopDialog owner, TextureRegion region, Scaling scaling, int align, String name) {
		super(region, scaling, align, name);
		this.owner = owner;
	}

	@Override
	public boolean touchDown(float x, float y, int pointer) {
		// The item shop is checked first. If neither owner is set, a touch changes nothing.
		if (owner.itemShop != null)
			owner.itemShop.setState(owner.itemShop.STATE_MAIN);
		else if (owner.reviveDialog != null)
			owner.reviveDialog.setState(owner.reviveDialog.STATE_COUNTDOWN);
		return false;
	}
}
