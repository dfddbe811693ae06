/*
 * Coin image on the revive countdown stage; its touch handler only returns false, so touches
 * neither change state nor count as handled.
 */
package app.game.screen;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;

class ReviveCoinButton extends Image {

	final ReviveDialog owner;

	ReviveCoinButton(final ReviveDialog owner, TextureRegion region, Scaling scaling, int align, String name) {
		super(region, scaling, align, name);
		this.owner = owner;
	}

	@Override public boolean touchDown(float x, float y, int pointer) {
		return false;
	}

}
