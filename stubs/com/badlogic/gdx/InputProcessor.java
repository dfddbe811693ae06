// Stand-in for libGDX's InputProcessor (name not used by the project): b(int)=keyDown as the code calls it, the rest keep real names.
package com.badlogic.gdx;

public interface InputProcessor {
	boolean b(int keycode);

	default boolean touchDown(int screenX, int screenY, int pointer, int button) { return false; }

	default boolean touchDragged(int screenX, int screenY, int pointer) { return false; }

	default boolean touchUp(int screenX, int screenY, int pointer, int button) { return false; }
}
