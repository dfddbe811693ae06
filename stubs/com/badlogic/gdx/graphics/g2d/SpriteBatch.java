// Stand-in for libGDX's SpriteBatch: renders nothing, records every draw in `drawn` as "<regionName> x,y" (ints, stage coords).
package com.badlogic.gdx.graphics.g2d;

import java.util.ArrayList;
import java.util.List;

public class SpriteBatch {
	/** Draw log shared by all batches; AndroidApplication clears it at the start of every frame. Null region names log as "?". */
	public static final List<String> drawn = new ArrayList<>();
	/** translation pushed by Groups so children log in stage coordinates */
	public float offsetX, offsetY;

	/**
	 * Both setColor overloads ignore the colour here; libGDX tints every later draw with it.
	 */
	public void setColor(float packed) {
	}

	public void setColor(float r, float g, float b, float a) {
	}

	public void draw(TextureRegion region, float x, float y) {
		record(region == null ? null : region.name, x, y);
	}

	public void draw(TextureRegion region, float x, float y, float width, float height) {
		record(region == null ? null : region.name, x, y);
	}

	public void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation) {
		record(region == null ? null : region.name, x, y);
	}

	/** BitmapFont text draw: logs "\"text\" x,y" */
	public void text(CharSequence text, float x, float y) {
		record("\"" + text + "\"", x, y);
	}

	public void translate(float dx, float dy) {
		offsetX += dx;
		offsetY += dy;
	}

	private void record(String label, float x, float y) {
		drawn.add((label == null ? "?" : label) + " " + (int) (x + offsetX) + "," + (int) (y + offsetY));
	}
}
