package app.shop.ui;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

/**
 * Button that puts its result screen back into state 0 without leaving it.
 */
class ShopReturnListener extends b_2
{
	final ResultScreen owner;

	ShopReturnListener( ResultScreen owner, r texture, ah buttonMask, int id, String name )
	{
		super( texture, buttonMask, id, name );
		this.owner = owner;
	}

	@Override
	public boolean a( float x, float y, int pointer )
	{
		this.owner.setState( (byte) 0 );
		return false;
	}
}
