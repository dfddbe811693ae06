package app.shop.ui;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

/**
 * Opens the coin panel; from then on update renders coinPanel instead of the shop stages.
 */
class SelectGetCoinButton extends b_2
{
	final ItemShopDialog owner;

	SelectGetCoinButton( ItemShopDialog owner, r region, ah scaling, int align, String name )
	{
		super( region, scaling, align, name );
		this.owner = owner;
	}

	@Override
	public boolean a( float x, float y, int pointer )
	{
		this.owner.setState( this.owner.STATE_COIN );
		return false;
	}
}
