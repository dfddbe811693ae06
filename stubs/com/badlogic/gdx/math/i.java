// Stand-in for libGDX's Vector2 (obfuscated name): e = x, f = y.
package com.badlogic.gdx.math;

public class i {
	public float e, f;
}
