/*
 * Item button on the main screen that selects index 1, priced at 1 coin and added to
 * ItemStore.bombCount when bought.
 */
package app.shop.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Scaling;

class SelectBombButton extends Image
{
	final ItemShopDialog owner;

	SelectBombButton( ItemShopDialog owner, TextureRegion region, Scaling scaling, int align, String name )
	{
		super( region, scaling, align, name );
		this.owner = owner;
	}

	@Override
	public boolean touchDown( float x, float y, int pointer )
	{
		this.owner.selectItem( 1 );
		return false;
	}
}
