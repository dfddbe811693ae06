/*
 * An Image for the result panel that ignores touches; it stores the owning overlay, but touchDown
 * does nothing with it.
 */
package app.game.hud;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;

class DisabledButton extends Image {
	final ResultOverlay overlay;

	DisabledButton(ResultOverlay resultOverlay, TextureRegion region,
			Scaling scaling, int align, String name) {
		super(region, scaling, align, name);
		overlay = resultOverlay;
	}

	@Override
	public boolean touchDown(float x, float y, int pointer) {
		// Returning false leaves the touch unclaimed, so a press has no effect.
		return false;
	}
}
