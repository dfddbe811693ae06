// Stand-in for libGDX's scene2d.ui Slider (obfuscated name): b(v) = setValue, a(o) = listener; touching or dragging sets the value from x and tells the listener.
package com.badlogic.gdx.d.a.b;

import com.badlogic.gdx.graphics.g2d.r;

public class m extends com.badlogic.gdx.d.a.b_2 {
	public final float min, max, step;
	public float value;
	public final r background, knob;
	public o listener;

	public m(float min, float max, float step, e skin) {
		this.min = min;
		this.max = max;
		this.step = step;
		value = min;
		r[] style = skin.sliderStyles.containsKey("default-horizontal") ? skin.sliderStyles.get("default-horizontal") : skin.sliderStyles.get("default");
		if (style == null) throw new RuntimeException("No SliderStyle registered with name: default-horizontal");
		background = style[0];
		knob = style[1];
		g_2 = 140;
		h_2 = Math.max(knob.i(), background.i());
	}

	/** setValue */
	public void b(float value) {
		this.value = Math.max(min, Math.min(max, value));
	}

	public void a(o listener) {
		this.listener = listener;
	}

	public void a(com.badlogic.gdx.graphics.g2d.i batch, float parentAlpha) {
		batch.a(n_2.o, n_2.p, n_2.q, n_2.r_2 * parentAlpha);
		batch.a(background, e_3, f_2 + (h_2 - background.i()) / 2, g_2, background.i());
		float pos = max == min ? 0 : (value - min) / (max - min) * (g_2 - knob.h());
		batch.a(knob, e_3 + pos, f_2 + (h_2 - knob.i()) / 2);
	}

	public com.badlogic.gdx.d.a.b_2 a(float x, float y) {
		return x >= 0 && x < g_2 && y >= 0 && y < h_2 ? this : null;
	}

	public boolean a(float x, float y, int pointer) {
		calculate(x);
		return true;
	}

	public void gdxDrag(float x, float y, int pointer) {
		calculate(x);
	}

	private void calculate(float x) {
		float percent = g_2 <= knob.h() ? 0 : (x - knob.h() / 2f) / (g_2 - knob.h());
		percent = Math.max(0, Math.min(1, percent));
		float v = min + percent * (max - min);
		if (step > 0) v = min + Math.round((v - min) / step) * step;
		b(v);
		if (listener != null) listener.a(this, value);
	}
}
