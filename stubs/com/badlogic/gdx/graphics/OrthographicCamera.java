// Stand-in for libGDX's OrthographicCamera: a = position (Vector3-like, a/b/c = x/y/z), a() = update (nothing to compute).
package com.badlogic.gdx.graphics;

public class OrthographicCamera {
	public static class Vector3 {
		public float a, b, c;

		public void a(float x, float y, float z) {
			a = x;
			b = y;
			c = z;
		}
	}

	public final Vector3 a = new Vector3();
	public final float viewportWidth, viewportHeight;

	public OrthographicCamera(float viewportWidth, float viewportHeight) {
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
		a.a(viewportWidth / 2, viewportHeight / 2, 0);
	}

	public void a() {
	}
}
