// Stand-in for libGDX's scene2d.ui Slider: touching or dragging sets the value from x and tells the listener.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Slider extends Actor {
	public interface ValueChangedListener {
		void changed(Slider slider, float value);
	}

	public final float min, max, step;
	public float value;
	public final TextureRegion background, knob;
	public ValueChangedListener listener;

	public Slider(float min, float max, float step, Skin skin) {
		this.min = min;
		this.max = max;
		this.step = step;
		value = min;
		TextureRegion[] style = skin.sliderStyles.containsKey("default-horizontal") ? skin.sliderStyles.get("default-horizontal") : skin.sliderStyles.get("default");
		if (style == null) throw new RuntimeException("No SliderStyle registered with name: default-horizontal");
		background = style[0];
		knob = style[1];
		width = 140;
		height = Math.max(knob.getRegionHeight(), background.getRegionHeight());
	}

	public void setValue(float value) {
		this.value = Math.max(min, Math.min(max, value));
	}

	public void setValueChangedListener(ValueChangedListener listener) {
		this.listener = listener;
	}

	public void draw(SpriteBatch batch, float parentAlpha) {
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(background, x, y + (height - background.getRegionHeight()) / 2, width, background.getRegionHeight());
		float pos = max == min ? 0 : (value - min) / (max - min) * (width - knob.getRegionWidth());
		batch.draw(knob, x + pos, y + (height - knob.getRegionHeight()) / 2);
	}

	public Actor hit(float x, float y) {
		return x >= 0 && x < width && y >= 0 && y < height ? this : null;
	}

	public boolean touchDown(float x, float y, int pointer) {
		calculate(x);
		return true;
	}

	public void touchDragged(float x, float y, int pointer) {
		calculate(x);
	}

	private void calculate(float x) {
		float percent = width <= knob.getRegionWidth() ? 0 : (x - knob.getRegionWidth() / 2f) / (width - knob.getRegionWidth());
		percent = Math.max(0, Math.min(1, percent));
		float v = min + percent * (max - min);
		if (step > 0) v = min + Math.round((v - min) / step) * step;
		setValue(v);
		if (listener != null) listener.changed(this, value);
	}
}
