// Stand-in for libGDX's Label.LabelStyle (obfuscated name): font and font colour.
package com.badlogic.gdx.d.a.b;

public class d {
	public com.badlogic.gdx.graphics.g2d.a_2 font;
	public com.badlogic.gdx.graphics.b_2 fontColor;

	public d(com.badlogic.gdx.graphics.g2d.a_2 font, com.badlogic.gdx.graphics.b_2 fontColor) {
		this.font = font;
		this.fontColor = fontColor;
	}
}
