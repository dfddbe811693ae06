package app.shop.ui;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

/**
 * Selects item index 1, priced at costs[1], and opens the quantity stage.
 */
class SelectBombButton extends b_2
{
	final ItemShopDialog owner;

	SelectBombButton( ItemShopDialog owner, r region, ah scaling, int align, String name )
	{
		super( region, scaling, align, name );
		this.owner = owner;
	}

	@Override
	public boolean a( float x, float y, int pointer )
	{
		this.owner.selectItem( 1 );
		return false;
	}
}
