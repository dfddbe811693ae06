// Stand-in for libGDX's InputAdapter: every callback answers false.
package com.badlogic.gdx;

public class InputAdapter implements InputProcessor {
	public boolean keyDown(int keycode) {
		return false;
	}
}
