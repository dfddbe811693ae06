// Stand-in for libGDX's TextureRegion (real name), used for a whole font page.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion extends r {
	public TextureRegion(Texture texture, int x, int y, int width, int height) {
		super(texture, x, y, width, height);
	}
}
