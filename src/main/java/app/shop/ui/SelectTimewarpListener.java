package app.shop.ui;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

/**
 * Selects item index 3, priced at costs[3], and opens the quantity stage.
 */
class SelectTimewarpListener extends b_2
{
	final ShopDialog2 owner;

	SelectTimewarpListener( ShopDialog2 owner, r texture, ah buttonMask, int id, String name )
	{
		super( texture, buttonMask, id, name );
		this.owner = owner;
	}

	@Override
	public boolean a( float x, float y, int pointer )
	{
		this.owner.selectItem( 3 );
		return false;
	}
}
