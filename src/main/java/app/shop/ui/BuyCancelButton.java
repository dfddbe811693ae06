/*
 * Cancel button on the quantity screen: a touch resets the order quantity to 1 and returns the
 * shop to its main screen without spending any coins.
 */
package app.shop.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Scaling;

class BuyCancelButton extends Image
{
	final ItemShopDialog owner;

	BuyCancelButton( ItemShopDialog owner, TextureRegion region, Scaling scaling, int align, String name )
	{
		super( region, scaling, align, name );
		this.owner = owner;
	}

	@Override
	public boolean touchDown( float x, float y, int pointer )
	{
		this.owner.quantity = 1;
		this.owner.setState( this.owner.STATE_MAIN );
		return false;
	}
}
