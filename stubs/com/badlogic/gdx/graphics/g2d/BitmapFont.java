// Stand-in for libGDX's BitmapFont: reads lineHeight and glyph advances from a BMFont text file to measure text.
package com.badlogic.gdx.graphics.g2d;

import java.util.HashMap;
import java.util.Map;
import com.badlogic.gdx.files.FileHandle;

public class BitmapFont {
	public final TextureRegion region;
	public float lineHeight;
	private final Map<Integer, Integer> advances = new HashMap<>();

	/**
	 * flip is ignored here; libGDX uses it to lay glyphs out y-down.
	 */
	public BitmapFont(FileHandle fontFile, TextureRegion region, boolean flip) {
		this.region = region;
		for (String line : fontFile.readString().split("\r?\n")) {
			Map<String, String> v = new HashMap<>();
			for (String token : line.trim().split("\\s+")) {
				int eq = token.indexOf('=');
				if (eq > 0) v.put(token.substring(0, eq), token.substring(eq + 1));
			}
			if (line.startsWith("common ")) lineHeight = Integer.parseInt(v.get("lineHeight"));
			else if (line.startsWith("char ") && v.containsKey("id"))
				advances.put(Integer.parseInt(v.get("id")), Integer.parseInt(v.get("xadvance")));
		}
	}

	/** width of one line of text (sum of the glyph advances) */
	public float width(CharSequence text) {
		float w = 0;
		for (int k = 0; k < text.length(); k++) {
			Integer adv = advances.get((int) text.charAt(k));
			if (adv != null) w += adv;
		}
		return w;
	}
}
