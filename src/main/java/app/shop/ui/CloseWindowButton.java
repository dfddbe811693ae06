/*
 * Close button on the shop's main screen; a touch leaves the shop through returnToGame, which
 * resumes the PlayScene and turns its input back on.
 */
package app.shop.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Scaling;

class CloseWindowButton extends Image
{
	final ItemShopDialog owner;

	CloseWindowButton( ItemShopDialog owner, TextureRegion region, Scaling scaling, int align, String name )
	{
		super( region, scaling, align, name );
		this.owner = owner;
	}

	@Override
	public boolean touchDown( float x, float y, int pointer )
	{
		this.owner.returnToGame();
		return false;
	}
}
