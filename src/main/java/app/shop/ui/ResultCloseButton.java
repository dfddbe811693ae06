package app.shop.ui;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

/**
 * Closes the result notice and goes back to the main shop stage; quantity is left unchanged.
 */
class ResultCloseButton extends b_2
{
	final ItemShopDialog owner;

	ResultCloseButton( ItemShopDialog owner, r region, ah scaling, int align, String name )
	{
		super( region, scaling, align, name );
		this.owner = owner;
	}

	@Override
	public boolean a( float x, float y, int pointer )
	{
		this.owner.setState( this.owner.STATE_MAIN );
		return false;
	}
}
