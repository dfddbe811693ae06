// Stand-in for libGDX's GL10: draws nothing.
package com.badlogic.gdx.graphics;

public interface GL10 {
	int GL_COLOR_BUFFER_BIT = 0x4000;

	void glClear(int mask);

	void glClearColor(float r, float g, float b, float a);
}
