package app.shop.ui;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

/**
 * Leaves the buy stage without buying and resets quantity so the next item starts at 1.
 */
class BuyCancelButton extends b_2
{
	final ItemShopDialog owner;

	BuyCancelButton( ItemShopDialog owner, r region, ah scaling, int align, String name )
	{
		super( region, scaling, align, name );
		this.owner = owner;
	}

	@Override
	public boolean a( float x, float y, int pointer )
	{
		this.owner.quantity = 1;
		this.owner.setState( this.owner.STATE_MAIN );
		return false;
	}
}
