/*
 * Touch-handling image tied to a ResultScreen; each touch calls setState with the value 0 on that
 * screen and returns false.
 */
package app.shop.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Scaling;

class ShopReturnListener extends Image
{
	final ResultScreen owner;

	ShopReturnListener( ResultScreen owner, TextureRegion texture, Scaling buttonMask, int id, String name )
	{
		super( texture, buttonMask, id, name );
		this.owner = owner;
	}

	@Override
	public boolean touchDown( float x, float y, int pointer )
	{
		this.owner.setState( (byte) 0 );
		return false;
	}
}
