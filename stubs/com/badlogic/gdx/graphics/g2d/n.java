// Stand-in for libGDX's TextureAtlas.AtlasRegion (obfuscated name): a named region with its pack index.
package com.badlogic.gdx.graphics.g2d;

public class n extends r {
	public int index = -1;
}
