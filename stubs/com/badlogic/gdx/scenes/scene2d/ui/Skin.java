// Stand-in for libGDX's scene2d.ui Skin: reads named regions of the skin PNG and the Slider styles from the skin JSON below.
//
// Expected JSON (the class-name keys are this stand-in's choice; other resource or style classes are ignored):
// {
//   "resources": { "com.badlogic.gdx.graphics.g2d.TextureRegion": {
//       "default-slider":      { "x": 0, "y": 0,  "width": 64, "height": 8 },
//       "default-slider-knob": { "x": 0, "y": 16, "width": 16, "height": 16 } } },
//   "styles": { "com.badlogic.gdx.scenes.scene2d.ui.Slider$SliderStyle": {
//       "default-horizontal": { "background": "default-slider", "knob": "default-slider-knob" } } }
// }
// The Slider uses style "default-horizontal", else "default". x/y/width/height are pixels of the PNG, y down from the top.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class Skin {
	public final Texture texture;
	public final Map<String, TextureRegion> regions = new HashMap<>();
	/** slider style name -> {background, knob} */
	public final Map<String, TextureRegion[]> sliderStyles = new HashMap<>();

	public Skin(FileHandle skinFile, FileHandle textureFile) {
		texture = new Texture(textureFile);
		try {
			JSONObject json = new JSONObject(skinFile.readString());
			JSONObject res = json.getJSONObject("resources").optJSONObject("com.badlogic.gdx.graphics.g2d.TextureRegion");
			for (Iterator<String> it = res == null ? null : res.keys(); it != null && it.hasNext();) {
				String name = it.next();
				JSONObject v = res.getJSONObject(name);
				TextureRegion region = new TextureRegion(texture, v.getInt("x"), v.getInt("y"), v.getInt("width"), v.getInt("height"));
				region.name = name;
				regions.put(name, region);
			}
			JSONObject sliders = json.getJSONObject("styles").optJSONObject("com.badlogic.gdx.scenes.scene2d.ui.Slider$SliderStyle");
			for (Iterator<String> it = sliders == null ? null : sliders.keys(); it != null && it.hasNext();) {
				String name = it.next();
				JSONObject v = sliders.getJSONObject(name);
				sliderStyles.put(name, new TextureRegion[] {region(v.getString("background")), region(v.getString("knob"))});
			}
		} catch (JSONException ex) {
			throw new RuntimeException("Error reading skin file: " + skinFile.path(), ex);
		}
	}

	private TextureRegion region(String name) {
		TextureRegion region = regions.get(name);
		if (region == null) throw new RuntimeException("No TextureRegion registered with name: " + name);
		return region;
	}
}
