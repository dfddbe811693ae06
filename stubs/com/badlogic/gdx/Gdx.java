// Stand-in for libGDX's Gdx: static service holders, filled by AndroidApplication.
package com.badlogic.gdx;

public class Gdx {
	public static Application app;
	public static Graphics graphics;
	public static Audio audio;
	public static Files files;
	public static com.badlogic.gdx.graphics.GL10 gl;
	public static Input input;
}
