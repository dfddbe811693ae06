package app.shop.ui;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

/**
 * Closes the not-enough-coins notice and goes back to the buy stage, keeping item and quantity.
 */
class ConfirmCancelButton extends b_2
{
	final ItemShopDialog owner;

	ConfirmCancelButton( ItemShopDialog owner, r region, ah scaling, int align, String name )
	{
		super( region, scaling, align, name );
		this.owner = owner;
	}

	@Override
	public boolean a( float x, float y, int pointer )
	{
		this.owner.setState( this.owner.STATE_BUY );
		return false;
	}
}
