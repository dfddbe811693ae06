// Stand-in for libGDX's AndroidInput. Test hooks: set AndroidInput.accelX/accelY (read by Gdx.input.getAccelerometerX()/Y()).
// Unlike the real engine, a key that a dialog's stage leaves unhandled goes on to the screen's own input processor.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;

public class AndroidInput implements Input {
	public static float accelX, accelY;
	public boolean catchBack, catchMenu;
	public InputProcessor processor;
	private InputProcessor screen;
	private int x, y, pendingDX, pendingDY, deltaX, deltaY;
	private boolean touched, pendingJust, justTouched;

	public float getAccelerometerX() {
		return accelX;
	}

	public float getAccelerometerY() {
		return accelY;
	}

	public void setCatchBackKey(boolean catchBack) {
		this.catchBack = catchBack;
	}

	public void setCatchMenuKey(boolean catchMenu) {
		this.catchMenu = catchMenu;
	}

	public void setInputProcessor(InputProcessor processor) {
		this.processor = processor;
		if (processor instanceof InputMultiplexer) screen = processor;
	}

	/**
	 * This does nothing here; libGDX's Android input vibrates the device for that many
	 * milliseconds.
	 */
	public void vibrate(int millis) {
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getDeltaX() {
		return deltaX;
	}

	public int getDeltaY() {
		return deltaY;
	}

	public boolean isTouched() {
		return touched;
	}

	public boolean justTouched() {
		return justTouched;
	}

	/** Start of a frame: justTouched and the deltas cover the events since the previous frame. */
	public void beginFrame() {
		justTouched = pendingJust;
		pendingJust = false;
		deltaX = pendingDX;
		deltaY = pendingDY;
		pendingDX = pendingDY = 0;
	}

	/** A touch in screen pixels (y down), pointer 0: down, drag or up; handed to the current processor at once. */
	public void touchDown(int sx, int sy) {
		x = sx;
		y = sy;
		touched = true;
		pendingJust = true;
		if (processor != null) processor.touchDown(sx, sy, 0, 0);
	}

	public void touchDragged(int sx, int sy) {
		move(sx, sy);
		if (processor != null) processor.touchDragged(sx, sy, 0);
	}

	public void touchUp(int sx, int sy) {
		move(sx, sy);
		touched = false;
		if (processor != null) processor.touchUp(sx, sy, 0, 0);
	}

	private void move(int sx, int sy) {
		pendingDX += sx - x;
		pendingDY += sy - y;
		x = sx;
		y = sy;
	}

	/** A key that a dialog's stage leaves unhandled still reaches the screen whose multiplexer last held input. */
	public boolean keyDown(int keycode) {
		InputProcessor p = processor;
		if (p == null) return false;
		return p.keyDown(keycode) || p != screen && screen != null && screen.keyDown(keycode);
	}
}
