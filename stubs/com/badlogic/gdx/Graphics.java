// Stand-in for libGDX's Graphics interface.
package com.badlogic.gdx;

public interface Graphics {
	int getWidth();
	int getHeight();
	float getDeltaTime();
	int getFramesPerSecond();
}
