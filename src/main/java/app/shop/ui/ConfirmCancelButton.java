/*
 * Button on the not-enough screen that returns to the quantity screen, keeping the selected item
 * and quantity so the order can be lowered.
 */
package app.shop.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Scaling;

class ConfirmCancelButton extends Image
{
	final ItemShopDialog owner;

	ConfirmCancelButton( ItemShopDialog owner, TextureRegion region, Scaling scaling, int align, String name )
	{
		super( region, scaling, align, name );
		this.owner = owner;
	}

	@Override
	public boolean touchDown( float x, float y, int pointer )
	{
		this.owner.setState( this.owner.STATE_BUY );
		return false;
	}
}
