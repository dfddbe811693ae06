// Stand-in for libGDX's InputAdapter (obfuscated name): every callback answers false.
package com.badlogic.gdx;

public class n implements InputProcessor {
	public boolean b(int keycode) {
		return false;
	}
}
