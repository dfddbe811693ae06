// Stand-in for libGDX's Color (real name); c = BLACK (the project's default clear colour).
package com.badlogic.gdx.graphics;

public class Color {
	public static final Color c = new Color(0, 0, 0, 1);
	public float r, g, b, a;

	public Color(float r, float g, float b, float a) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
	}
}
