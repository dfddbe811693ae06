// Stand-in for libGDX's Sprite: a region with position, size, origin, scale, rotation, flip and colour.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

public class Sprite extends TextureRegion {
	public float posX, posY, sizeW, sizeH, originX, originY, scaleX = 1, scaleY = 1, rotation;
	public boolean flipX, flipY;
	private final Color color = new Color(1, 1, 1, 1);

	public Sprite(TextureRegion region) {
		setRegion(region);
		setSize(region.getRegionWidth(), region.getRegionHeight());
		setOrigin(sizeW / 2, sizeH / 2);
	}

	/** setRegion(region, x, y, w, h): relative to that region's own position */
	public void setRegion(TextureRegion region, int x, int y, int width, int height) {
		texture = region.texture;
		name = region.name;
		setRegion(region.x + x, region.y + y, width, height);
	}

	/** setRegion(x, y, w, h) also resets the flip, as the texture coordinates are recomputed */
	public void setRegion(int x, int y, int width, int height) {
		super.setRegion(x, y, width, height);
		flipX = flipY = false;
	}

	public void setSize(float width, float height) {
		sizeW = width;
		sizeH = height;
	}

	public void setPosition(float x, float y) {
		posX = x;
		posY = y;
	}

	public void setOrigin(float x, float y) {
		originX = x;
		originY = y;
	}

	public void setScale(float x, float y) {
		scaleX = x;
		scaleY = y;
	}

	public void setRotation(float degrees) {
		rotation = degrees;
	}

	public void setScale(float scale) {
		setScale(scale, scale);
	}

	/** flip: toggles */
	public void flip(boolean x, boolean y) {
		flipX ^= x;
		flipY ^= y;
	}

	public void draw(SpriteBatch batch) {
		// Colour and flip are not passed to the batch here; libGDX draws the sprite tinted and
		// flipped.
		batch.draw(this, posX, posY, originX, originY, sizeW, sizeH, scaleX, scaleY, rotation);
	}

	public Color getColor() {
		return color;
	}

	public void setColor(float r, float g, float b, float a) {
		color.set(r, g, b, a);
	}

	public float getWidth() {
		return sizeW;
	}

	public float getHeight() {
		return sizeH;
	}
}
