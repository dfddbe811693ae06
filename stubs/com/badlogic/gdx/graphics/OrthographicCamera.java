// Stand-in for libGDX's OrthographicCamera: update() has nothing to compute.
package com.badlogic.gdx.graphics;

public class OrthographicCamera {
	public static class Vector3 {
		public float x, y, z;

		public void set(float x, float y, float z) {
			this.x = x;
			this.y = y;
			this.z = z;
		}
	}

	public final Vector3 position = new Vector3();
	public final float viewportWidth, viewportHeight;

	public OrthographicCamera(float viewportWidth, float viewportHeight) {
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
		position.set(viewportWidth / 2, viewportHeight / 2, 0);
	}

	public void update() {
	}
}
