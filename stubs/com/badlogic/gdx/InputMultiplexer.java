// Stand-in for libGDX's InputMultiplexer: hands each event to the processors in order until one returns true.
package com.badlogic.gdx;

public class InputMultiplexer implements InputProcessor {
	private final InputProcessor[] processors;

	public InputMultiplexer(InputProcessor... processors) {
		this.processors = processors;
	}

	public boolean keyDown(int keycode) {
		for (InputProcessor p : processors) if (p != null && p.keyDown(keycode)) return true;
		return false;
	}

	public boolean touchDown(int x, int y, int pointer, int button) {
		for (InputProcessor p : processors) if (p != null && p.touchDown(x, y, pointer, button)) return true;
		return false;
	}

	public boolean touchDragged(int x, int y, int pointer) {
		for (InputProcessor p : processors) if (p != null && p.touchDragged(x, y, pointer)) return true;
		return false;
	}

	public boolean touchUp(int x, int y, int pointer, int button) {
		for (InputProcessor p : processors) if (p != null && p.touchUp(x, y, pointer, button)) return true;
		return false;
	}
}
