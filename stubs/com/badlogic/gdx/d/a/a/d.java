// Stand-in for libGDX's FadeOut action (obfuscated name): target alpha from its current value to 0 over c(duration).
package com.badlogic.gdx.d.a.a;

public class d extends com.badlogic.gdx.scenes.scene2d.Action {
	private float start;

	public static d c(float duration) {
		d action = new d();
		action.duration = duration;
		return action;
	}

	protected void begin() {
		start = target.n_2.r_2;
	}

	protected void update(float percent) {
		target.n_2.r_2 = start * (1 - percent);
	}
}
