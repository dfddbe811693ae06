// Stand-in for libGDX's FadeIn action: target alpha from its current value to 1 over the duration.
package com.badlogic.gdx.scenes.scene2d.actions;

public class FadeIn extends com.badlogic.gdx.scenes.scene2d.Action {
	private float start;

	public static FadeIn $(float duration) {
		FadeIn action = new FadeIn();
		action.duration = duration;
		return action;
	}

	protected void begin() {
		start = target.color.a;
	}

	protected void update(float percent) {
		target.color.a = start + (1 - start) * percent;
	}
}
