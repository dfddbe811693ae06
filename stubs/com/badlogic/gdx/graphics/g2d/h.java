// Stand-in for libGDX's Sprite (obfuscated name): a region with position, size, origin, scale, rotation, flip and colour; a(batch) draws it.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.b_2;

public class h extends r {
	public float posX, posY, sizeW, sizeH, originX, originY, scaleX = 1, scaleY = 1, rotation;
	public boolean flipX, flipY;
	private final b_2 color = new b_2(1, 1, 1, 1);

	public h(r region) {
		a(region);
		a(region.h(), region.i());
		d(sizeW / 2, sizeH / 2);
	}

	/** setRegion(region, x, y, w, h): relative to that region's own position */
	public void a(r region, int x, int y, int width, int height) {
		int rx = region.x, ry = region.y;
		texture = region.texture;
		name = region.name;
		a(rx + x, ry + y, width, height);
	}

	/** setRegion(x, y, w, h) also resets the flip, as the texture coordinates are recomputed */
	public void a(int x, int y, int width, int height) {
		super.a(x, y, width, height);
		flipX = flipY = false;
	}

	/** setSize */
	public void a(float width, float height) {
		sizeW = width;
		sizeH = height;
	}

	/** setPosition */
	public void b(float x, float y) {
		posX = x;
		posY = y;
	}

	/** setOrigin */
	public void d(float x, float y) {
		originX = x;
		originY = y;
	}

	/** setScale(x, y) */
	public void e(float x, float y) {
		scaleX = x;
		scaleY = y;
	}

	/** setRotation */
	public void a(float degrees) {
		rotation = degrees;
	}

	/** setScale(uniform); b and c are both used that way */
	public void b(float scale) {
		e(scale, scale);
	}

	public void c(float scale) {
		e(scale, scale);
	}

	/** flip: toggles */
	public void a(boolean x, boolean y) {
		flipX ^= x;
		flipY ^= y;
	}

	public void a(i batch) {
		batch.a(this, posX, posY, originX, originY, sizeW, sizeH, scaleX, scaleY, rotation);
	}

	public b_2 d() {
		return color;
	}

	public void a(float r, float g, float b, float a) {
		color.a(r, g, b, a);
	}

	public float b() {
		return sizeW;
	}

	public float c() {
		return sizeH;
	}
}
