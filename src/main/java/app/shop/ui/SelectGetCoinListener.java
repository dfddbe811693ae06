package app.shop.ui;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

/**
 * Opens the coin panel; from then on update renders coinPanel instead of the shop stages.
 */
class SelectGetCoinListener extends b_2
{
	final ShopDialog2 owner;

	SelectGetCoinListener( ShopDialog2 owner, r texture, ah buttonMask, int id, String name )
	{
		super( texture, buttonMask, id, name );
		this.owner = owner;
	}

	@Override
	public boolean a( float x, float y, int pointer )
	{
		this.owner.setState( (byte) this.owner.STATE_COIN );
		return false;
	}
}
