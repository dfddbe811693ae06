// Stand-in for libGDX's Input interface (type of Gdx.input and g.d); implemented by backends.android.AndroidInput.
package com.badlogic.gdx;

public interface Input {
	class Keys {
		public static final int BACK = 4;
		public static final int MENU = 82;
	}

	/** accelerometer X / Y */
	float a();
	float b();
	/** setCatchBackKey / setCatchMenuKey */
	void a(boolean catchBack);
	void b(boolean catchMenu);
	/** setInputProcessor */
	void a(InputProcessor processor);
	/** vibrate(millis) */
	void a(int millis);
	/** getX, getY (screen, y down), getDeltaX, getDeltaY (since the previous frame) */
	int c();
	int e();
	int d();
	int f();
	/** isTouched, justTouched */
	boolean g();
	boolean h();
}
