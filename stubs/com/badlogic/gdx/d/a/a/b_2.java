// Stand-in for libGDX's FadeIn action (obfuscated name): target alpha from its current value to 1 over c(duration).
package com.badlogic.gdx.d.a.a;

public class b_2 extends com.badlogic.gdx.scenes.scene2d.Action {
	private float start;

	public static b_2 c(float duration) {
		b_2 action = new b_2();
		action.duration = duration;
		return action;
	}

	protected void begin() {
		start = target.n_2.r_2;
	}

	protected void update(float percent) {
		target.n_2.r_2 = start + (1 - start) * percent;
	}
}
