/*
 * Draws a background image with a fill bar over it, and the bar is cut to a fraction of its full
 * width set through setProgress. The actor takes its size from the background region when one is
 * given, and it ignores touches.
 */
package game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class ProgressImage extends Actor {
	private int minValue = 0;
	private int maxValue = 100;
	private int currentWidth = 0;
	private TextureRegion fillRegion;
	private float barWidth;
	private float barHeight;
	private TextureRegion backRegion;

	public ProgressImage(String name, TextureRegion backgroundRegion, TextureRegion barRegion) {
		super(name);
		// A part with a null region or a null texture is skipped here and in draw.
		if ((barRegion != null) && (barRegion.getTexture() != null)) {
			fillRegion = barRegion;
			barWidth = barRegion.getRegionWidth();
			barHeight = height;
		}
		if ((backgroundRegion != null) && (backgroundRegion.getTexture() != null)) {
			backRegion = backgroundRegion;
			width = backRegion.getRegionWidth();
			height = backRegion.getRegionHeight();
		}
	}

	@Override
	public Actor hit(float x, float y) {
		return null;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if ((backRegion != null) && (backRegion.getTexture() != null)) {
			batch.draw(backRegion, x, y, backRegion.getRegionWidth(), backRegion.getRegionHeight());
		}
		if ((fillRegion != null) && (fillRegion.getTexture() != null)) {
			// The bar is drawn at its natural height, with the width last computed by setProgress.
			fillRegion.setRegionWidth(currentWidth);
			batch.draw(fillRegion, x, y);
		}
	}

	public void setProgress(float progress) {
		// progress is a fraction of the full bar: with a 200-pixel bar, 0.25 gives 50 pixels.
		currentWidth = ((int) (barWidth * progress));
	}
}
