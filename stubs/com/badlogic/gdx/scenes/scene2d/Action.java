// Stand-in for libGDX's Action (real name): a timed change of its target actor, advanced by Stage act; a(h) sets the completion listener.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.d.a.b_2;
import com.badlogic.gdx.d.a.h;

public abstract class Action extends com.badlogic.gdx.d.a.a_2 {
	public b_2 target;
	public h listener;
	public float duration, taken;
	private boolean started, done;

	/** setCompletionListener */
	public Action a(h listener) {
		this.listener = listener;
		return this;
	}

	public void setTarget(b_2 actor) {
		target = actor;
	}

	/** Advances by delta; returns true once finished. */
	public boolean act(float delta) {
		if (done) return true;
		if (!started) {
			started = true;
			begin();
		}
		taken += delta;
		float percent = duration <= 0 || taken >= duration ? 1 : taken / duration;
		update(percent);
		done = percent >= 1;
		return done;
	}

	protected void begin() {
	}

	protected void update(float percent) {
	}

	/** Calls the completion listener exactly once. */
	public void finish() {
		h l = listener;
		listener = null;
		if (l != null) l.a(this);
	}
}
