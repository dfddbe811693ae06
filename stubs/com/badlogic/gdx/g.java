// Stand-in for libGDX's Gdx (obfuscated name): a=app, b=graphics, c=audio, d=input, e=files; same objects as Gdx.
package com.badlogic.gdx;

public class g {
	public static Application a;
	public static Graphics b;
	public static Audio c;
	public static Input d;
	public static Files e;
}
