/*
 * Close button on the not-enough-coins window; a touch returns the revive dialog to its countdown,
 * which also gives input back to the countdown stage.
 */
package app.game.screen;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;

class ReviveCancelButton extends Image {

	final ReviveDialog owner;

	ReviveCancelButton(final ReviveDialog owner, TextureRegion region, Scaling scaling, int align, String name) {
		super(region, scaling, align, name);
		this.owner = owner;
	}

	@Override public boolean touchDown(float x, float y, int pointer) {
		owner.setState(owner.STATE_COUNTDOWN);
		return false;
	}

}
