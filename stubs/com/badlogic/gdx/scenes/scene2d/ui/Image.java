// Stand-in for libGDX's scene2d.ui Image: sized to its region, drawn at x,y with its colour; hit = inside the bounds.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Scaling;

public class Image extends Actor {
	public TextureRegion region;

	/**
	 * Unlike libGDX's Image, this stub ignores scaling and align.
	 */
	public Image(TextureRegion region, Scaling scaling, int align, String name) {
		super(name);
		this.region = region;
		if (region != null) {
			width = region.getRegionWidth();
			height = region.getRegionHeight();
		}
	}

	/** prefWidth: the region width */
	public float getPrefWidth() {
		return region == null ? 0 : region.getRegionWidth();
	}

	public void draw(SpriteBatch batch, float parentAlpha) {
		if (region == null) return;
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		if (scaleX == 1 && scaleY == 1 && rotation == 0) batch.draw(region, x, y, width, height);
		else batch.draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
	}

	public Actor hit(float x, float y) {
		return x >= 0 && x < width && y >= 0 && y < height ? this : null;
	}
}
