// Stand-in for libGDX's Color (obfuscated name): o,p,q,r_2 = r,g,b,a; a(r,g,b,a) = set; static b = WHITE.
package com.badlogic.gdx.graphics;

public class b_2 {
	public static final b_2 b = new b_2(1, 1, 1, 1);
	public float o, p, q, r_2;

	public b_2(float r, float g, float b, float a) {
		a(r, g, b, a);
	}

	public void a(float r, float g, float b, float a) {
		o = r;
		p = g;
		q = b;
		r_2 = a;
	}
}
