/*
 * Get-coin button on the main screen; a touch switches the shop to STATE_COIN, which routes input
 * to the coin panel's stage and renders that panel each frame.
 */
package app.shop.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Scaling;

class SelectGetCoinButton extends Image
{
	final ItemShopDialog owner;

	SelectGetCoinButton( ItemShopDialog owner, TextureRegion region, Scaling scaling, int align, String name )
	{
		super( region, scaling, align, name );
		this.owner = owner;
	}

	@Override
	public boolean touchDown( float x, float y, int pointer )
	{
		this.owner.setState( this.owner.STATE_COIN );
		return false;
	}
}
