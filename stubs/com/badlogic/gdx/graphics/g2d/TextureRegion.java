// Stand-in for libGDX's TextureRegion: a rectangle of a texture in absolute page pixels, plus the region name used by the draw log.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion {
	public Texture texture;
	public int x, y, width, height;
	public String name;

	public TextureRegion() {
	}

	public TextureRegion(Texture texture, int x, int y, int width, int height) {
		this.texture = texture;
		setRegion(x, y, width, height);
	}

	public void setRegion(TextureRegion region) {
		texture = region.texture;
		name = region.name;
		setRegion(region.x, region.y, region.width, region.height);
	}

	/** setRegion(x, y, width, height), absolute page coordinates; a negative size means flipped */
	public void setRegion(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void setRegionWidth(int width) {
		this.width = width;
	}

	public Texture getTexture() {
		return texture;
	}

	public int getRegionX() {
		return x;
	}

	public int getRegionY() {
		return y;
	}

	public int getRegionWidth() {
		return Math.abs(width);
	}

	public int getRegionHeight() {
		return Math.abs(height);
	}
}
