/*
 * Button on the result screen; a touch sends the shop back to its main screen, leaving quantity
 * and the selected item as they are.
 */
package app.shop.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Scaling;

class ResultCloseButton extends Image
{
	final ItemShopDialog owner;

	ResultCloseButton( ItemShopDialog owner, TextureRegion region, Scaling scaling, int align, String name )
	{
		super( region, scaling, align, name );
		this.owner = owner;
	}

	@Override
	public boolean touchDown( float x, float y, int pointer )
	{
		this.owner.setState( this.owner.STATE_MAIN );
		return false;
	}
}
