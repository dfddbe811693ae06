// Stand-in for libGDX's scene2d.ui Label (obfuscated name): a(text) = setText, h() = pref width from the font's advances; draws log "\"text\" x,y".
package com.badlogic.gdx.d.a.b;

public class c extends com.badlogic.gdx.d.a.b_2 {
	public final d style;
	public CharSequence text;

	public c(String text, d style, String name) {
		super(name);
		this.style = style;
		a(text);
	}

	/** setText; the size follows the text */
	public void a(CharSequence text) {
		this.text = text;
		g_2 = h();
		h_2 = style.font.lineHeight;
	}

	public float h() {
		return style.font.width(text);
	}

	public void a(com.badlogic.gdx.graphics.g2d.i batch, float parentAlpha) {
		com.badlogic.gdx.graphics.b_2 fc = style.fontColor;
		batch.a(fc.o * n_2.o, fc.p * n_2.p, fc.q * n_2.q, fc.r_2 * n_2.r_2 * parentAlpha);
		batch.text(text, e_3, f_2);
	}

	public com.badlogic.gdx.d.a.b_2 a(float x, float y) {
		return x >= 0 && x < g_2 && y >= 0 && y < h_2 ? this : null;
	}
}
