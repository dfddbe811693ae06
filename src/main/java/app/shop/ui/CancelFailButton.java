/*
 * OK button of the coin shop's failure window. A touch returns the dialog to STATE_SHOP, which
 * also makes the shop stage take input again.
 */
package app.shop.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Scaling;

class CancelFailButton extends Image {
	final ShopDialog owner;

	CancelFailButton(final ShopDialog owner, TextureRegion region, Scaling scaling, int align, String name) {
		super(region, scaling, align, name);
		this.owner = owner;
	}

	@Override
	public boolean touchDown(float x, float y, int pointer) {
		owner.setState(owner.STATE_SHOP);
		return false;
	}
}
