// Stand-in for libGDX's TextureAtlas (real name); all the work is in the obfuscated l.
package com.badlogic.gdx.graphics.g2d;

public class TextureAtlas extends l {
	public TextureAtlas(com.badlogic.gdx.c.a_2 packFile, com.badlogic.gdx.c.a_2 imagesDir) {
		super(packFile, imagesDir);
	}
}
