package app.shop.ui;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

/**
 * Close button on the main shop stage; it resumes the game without resetting shop state.
 */
class CloseWindowListener extends b_2
{
	final ShopDialog2 owner;

	CloseWindowListener( ShopDialog2 owner, r texture, ah buttonMask, int id, String name )
	{
		super( texture, buttonMask, id, name );
		this.owner = owner;
	}

	@Override
	public boolean a( float x, float y, int pointer )
	{
		this.owner.returnToGame();
		return false;
	}
}
