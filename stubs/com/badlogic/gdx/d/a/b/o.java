// Stand-in for libGDX's Slider.ValueChangedListener (obfuscated name).
package com.badlogic.gdx.d.a.b;

public interface o {
	void a(m slider, float value);
}
