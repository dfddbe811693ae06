package app.shop.ui;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

/**
 * Button on the result screen that hands control back to the running game and then releases the
 * result screen.
 */
class ShopStartListener extends b_2
{
	final ResultScreen owner;

	ShopStartListener( ResultScreen owner, r texture, ah buttonMask, int id, String name )
	{
		super( texture, buttonMask, id, name );
		this.owner = owner;
	}

	@Override
	public boolean a( float x, float y, int pointer )
	{
		// Game state is reset and resumed before the owner is disposed, so the owner must not be
		// used after this.
		ResultScreen.game.setState( (byte) 0 );
		ResultScreen.game.setInputEnabled( true );
		this.owner.dispose();

		return false;
	}
}
