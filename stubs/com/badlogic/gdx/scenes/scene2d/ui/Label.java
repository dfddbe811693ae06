// Stand-in for libGDX's scene2d.ui Label: the pref width comes from the font's advances; draws log "\"text\" x,y".
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Label extends Actor {
	/** font and font colour */
	public static class LabelStyle {
		public BitmapFont font;
		public Color fontColor;

		public LabelStyle(BitmapFont font, Color fontColor) {
			this.font = font;
			this.fontColor = fontColor;
		}
	}

	public final LabelStyle style;
	public CharSequence text;

	public Label(String text, LabelStyle style, String name) {
		super(name);
		this.style = style;
		setText(text);
	}

	/** setText; the size follows the text */
	public void setText(CharSequence text) {
		this.text = text;
		width = getPrefWidth();
		height = style.font.lineHeight;
	}

	public float getPrefWidth() {
		return style.font.width(text);
	}

	public void draw(SpriteBatch batch, float parentAlpha) {
		Color fc = style.fontColor;
		batch.setColor(fc.r * color.r, fc.g * color.g, fc.b * color.b, fc.a * color.a * parentAlpha);
		batch.text(text, x, y);
	}

	public Actor hit(float x, float y) {
		return x >= 0 && x < width && y >= 0 && y < height ? this : null;
	}
}
