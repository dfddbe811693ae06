package app.shop.ui;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

/**
 * Closes the not-enough-coins notice and goes back to the buy stage, keeping item and quantity.
 */
class ConfirmCancelListener extends b_2
{
	final ShopDialog2 owner;

	ConfirmCancelListener( ShopDialog2 owner, r texture, ah buttonMask, int id, String name )
	{
		super( texture, buttonMask, id, name );
		this.owner = owner;
	}

	@Override
	public boolean a( float x, float y, int pointer )
	{
		this.owner.setState( (byte) this.owner.STATE_BUY );
		return false;
	}
}
