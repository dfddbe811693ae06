package app.shop.ui;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

/**
 * Free-coin button; its touch handler changes no state and returns false.
 */
class SelectFreeCoinButton extends b_2
{
	final ItemShopDialog owner;

	SelectFreeCoinButton( ItemShopDialog owner, r region, ah scaling, int align, String name )
	{
		super( region, scaling, align, name );
		this.owner = owner;
	}

	@Override
	public boolean a( float x, float y, int pointer )
	{
		return false;
	}
}
