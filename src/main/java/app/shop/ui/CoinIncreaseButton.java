/*
 * Plus button of an item shop dialog. Each touch raises the quantity by one up to 9999, so a tap
 * at 9999 leaves it unchanged.
 */
package app.shop.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Scaling;

class CoinIncreaseButton extends Image {
	final ItemShopDialog owner;

	CoinIncreaseButton(final ItemShopDialog owner, TextureRegion region, Scaling scaling, int align,
			String name) {
		super(region, scaling, align, name);
		this.owner = owner;
	}

	@Override
	public boolean touchDown(float x, float y, int pointer) {
		if (owner.quantity < 9999)
			owner.quantity++;
		
		return false;
	}
}
