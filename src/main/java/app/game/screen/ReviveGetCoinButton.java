package app.game.screen;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;

class ReviveGetCoinButton extends Image {

	final ReviveDialog owner;

	ReviveGetCoinButton(final ReviveDialog owner, TextureRegion region, Scaling scaling, int align, String name) {
		super(region, scaling, align, name);
		this.owner = owner;
	}

	/**
	 * Get-coin button; touching it opens the coin shop and returns false, so the event is not marked
	 * handled.
	 */
	@Override public boolean touchDown(float x, float y, int pointer) {
		owner.setState(owner.STATE_PANEL);
		return false;
	}

}
