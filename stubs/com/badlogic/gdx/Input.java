// Stand-in for libGDX's Input interface (type of Gdx.input); implemented by backends.android.AndroidInput.
package com.badlogic.gdx;

public interface Input {
	class Keys {
		public static final int BACK = 4;
		public static final int MENU = 82;
	}

	float getAccelerometerX();
	float getAccelerometerY();
	void setCatchBackKey(boolean catchBack);
	void setCatchMenuKey(boolean catchMenu);
	void setInputProcessor(InputProcessor processor);
	void vibrate(int millis);
	/** screen coordinates, y down; the deltas since the previous frame */
	int getX();
	int getY();
	int getDeltaX();
	int getDeltaY();
	boolean isTouched();
	boolean justTouched();
}
