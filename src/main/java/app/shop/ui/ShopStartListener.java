/*
 * Touch-handling image for a ResultScreen: a touch sets the static ResultScreen.game to state 0,
 * turns its input back on, and only then disposes the owning screen.
 */
package app.shop.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Scaling;

class ShopStartListener extends Image
{
	final ResultScreen owner;

	ShopStartListener( ResultScreen owner, TextureRegion texture, Scaling buttonMask, int id, String name )
	{
		super( texture, buttonMask, id, name );
		this.owner = owner;
	}

	@Override
	public boolean touchDown( float x, float y, int pointer )
	{
		ResultScreen.game.setState( (byte) 0 );
		ResultScreen.game.setInputEnabled( true );
		this.owner.dispose();

		return false;
	}
}
