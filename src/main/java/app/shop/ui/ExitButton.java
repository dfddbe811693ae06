/*
 * Cancel-side button on the result screen's main stage. A touch calls exitToMenu(), which disposes
 * the music and switches to a loading screen for a new play scene.
 */
package app.shop.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Scaling;

class ExitButton extends Image {
	final ResultScreen owner;

	ExitButton(final ResultScreen owner, TextureRegion patch0, Scaling align0, int opacity,
			String name) {
		super(patch0, align0, opacity, name);
		this.owner = owner;
	}

	@Override
	public boolean touchDown(float x, float y, int pointer) {
		owner.exitToMenu();
		return false;
	}

}
