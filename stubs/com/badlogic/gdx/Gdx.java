// Stand-in for libGDX's Gdx (real name): static service holders, filled by AndroidApplication with the same objects as g.
package com.badlogic.gdx;

public class Gdx {
	public static Application app;
	public static Audio audio;
	public static Files files;
	public static com.badlogic.gdx.graphics.GL10 gl;
	public static Input input;
}
