// Stand-in for libGDX's FadeOut action: target alpha from its current value to 0 over the duration.
package com.badlogic.gdx.scenes.scene2d.actions;

public class FadeOut extends com.badlogic.gdx.scenes.scene2d.Action {
	private float start;

	public static FadeOut $(float duration) {
		FadeOut action = new FadeOut();
		action.duration = duration;
		return action;
	}

	protected void begin() {
		start = target.color.a;
	}

	protected void update(float percent) {
		target.color.a = start * (1 - percent);
	}
}
