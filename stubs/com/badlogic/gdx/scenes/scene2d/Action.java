// Stand-in for libGDX's Action: a timed change of its target actor, advanced by Stage act.
package com.badlogic.gdx.scenes.scene2d;

public abstract class Action {
	public Actor target;
	public OnActionCompleted listener;
	public float duration, taken;
	private boolean started, done;

	public Action setCompletionListener(OnActionCompleted listener) {
		this.listener = listener;
		return this;
	}

	public void setTarget(Actor actor) {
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
		OnActionCompleted l = listener;
		listener = null;
		if (l != null) l.completed(this);
	}
}
