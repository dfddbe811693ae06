package app.shop.ui;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

/**
 * Close button on the main shop stage; it resumes the game without resetting shop state.
 */
class CloseWindowButton extends b_2
{
	final ItemShopDialog owner;

	CloseWindowButton( ItemShopDialog owner, r region, ah scaling, int align, String name )
	{
		super( region, scaling, align, name );
		this.owner = owner;
	}

	@Override
	public boolean a( float x, float y, int pointer )
	{
		this.owner.returnToGame();
		return false;
	}
}
