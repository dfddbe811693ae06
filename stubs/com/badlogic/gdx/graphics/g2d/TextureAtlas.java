// Stand-in for libGDX's TextureAtlas: parses the old text .pack format, pages loaded as Textures.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import java.util.ArrayList;
import java.util.List;

public class TextureAtlas {
	/** a named region with its pack index */
	public static class AtlasRegion extends TextureRegion {
		public int index = -1;
	}

	public final List<Texture> textures = new ArrayList<>();
	public final List<AtlasRegion> regions = new ArrayList<>();

	public TextureAtlas(FileHandle packFile, FileHandle imagesDir) {
		Texture page = null;
		AtlasRegion region = null;
		boolean newPage = true;
		for (String raw : packFile.readString().split("\r?\n")) {
			String line = raw.trim();
			if (line.isEmpty()) {
				newPage = true;
				continue;
			}
			if (newPage) {
				page = new Texture(imagesDir.child(line));
				textures.add(page);
				region = null;
				newPage = false;
				continue;
			}
			int colon = line.indexOf(':');
			String key = colon < 0 ? "" : line.substring(0, colon).trim();
			if (region == null && key.matches("size|format|filter|repeat")) continue; // page settings
			if (region == null || !key.matches("rotate|xy|size|orig|offset|index")) {
				region = new AtlasRegion();
				region.name = line;
				region.texture = page;
				regions.add(region);
				continue;
			}
			String[] v = line.substring(colon + 1).split(",");
			switch (key) {
			case "xy":
				region.x = Integer.parseInt(v[0].trim());
				region.y = Integer.parseInt(v[1].trim());
				break;
			case "size":
				region.width = Integer.parseInt(v[0].trim());
				region.height = Integer.parseInt(v[1].trim());
				break;
			case "index":
				region.index = Integer.parseInt(v[0].trim());
				break;
			// rotate, orig and offset are dropped here; libGDX swaps width and height for rotated
			// regions and keeps the trim offsets.
			default:
				break;
			}
		}
	}

	/** findRegion: the first region of that name, or null */
	public AtlasRegion findRegion(String name) {
		for (AtlasRegion region : regions) if (region.name.equals(name)) return region;
		return null;
	}

	/** findRegions: every region of that name */
	public List<AtlasRegion> findRegions(String name) {
		List<AtlasRegion> found = new ArrayList<>();
		for (AtlasRegion region : regions) if (region.name.equals(name)) found.add(region);
		return found;
	}

	public void dispose() {
		for (Texture t : textures) t.dispose();
	}
}
