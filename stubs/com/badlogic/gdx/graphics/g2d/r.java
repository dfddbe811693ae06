// Stand-in for libGDX's TextureRegion (obfuscated name): a rectangle of a texture in absolute page pixels, plus the region name used by the draw log.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class r {
	public Texture texture;
	public int x, y, width, height;
	public String name;

	public r() {
	}

	public r(Texture texture, int x, int y, int width, int height) {
		this.texture = texture;
		a(x, y, width, height);
	}

	/** setRegion(TextureRegion) */
	public void a(r region) {
		texture = region.texture;
		name = region.name;
		a(region.x, region.y, region.width, region.height);
	}

	/** setRegion(x, y, width, height), absolute page coordinates; a negative size means flipped */
	public void a(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/** setRegionWidth */
	public void a(int width) {
		this.width = width;
	}

	public Texture e() {
		return texture;
	}

	public int f() {
		return x;
	}

	public int g() {
		return y;
	}

	public int h() {
		return Math.abs(width);
	}

	public int i() {
		return Math.abs(height);
	}
}
