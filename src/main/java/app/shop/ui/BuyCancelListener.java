package app.shop.ui;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

/**
 * Leaves the buy stage without buying and resets quantity so the next item starts at 1.
 */
class BuyCancelListener extends b_2
{
	final ShopDialog2 owner;

	BuyCancelListener( ShopDialog2 owner, r texture, ah buttonMask, int id, String name )
	{
		super( texture, buttonMask, id, name );
		this.owner = owner;
	}

	@Override
	public boolean a( float x, float y, int pointer )
	{
		this.owner.quantity = 1;
		this.owner.setState( (byte) this.owner.STATE_MAIN );
		return false;
	}
}
