// Stand-in for libGDX's InputProcessor.
package com.badlogic.gdx;

public interface InputProcessor {
	boolean keyDown(int keycode);

	default boolean touchDown(int screenX, int screenY, int pointer, int button) { return false; }

	default boolean touchDragged(int screenX, int screenY, int pointer) { return false; }

	default boolean touchUp(int screenX, int screenY, int pointer, int button) { return false; }
}
