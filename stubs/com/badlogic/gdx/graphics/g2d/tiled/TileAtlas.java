// Stand-in for libGDX's old TileAtlas: for each tileset opens "<dir>/<image base name> packfile" and keys region <base name> #index by index + firstgid.
package com.badlogic.gdx.graphics.g2d.tiled;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TileAtlas {
	public final Map<Integer, AtlasRegion> regions = new HashMap<>();
	private final List<TextureAtlas> atlases = new ArrayList<>();

	public TileAtlas(TiledMap map, FileHandle inputDir) {
		for (TiledMap.TileSet set : map.tileSets) {
			String base = set.imageName.substring(set.imageName.lastIndexOf('/') + 1);
			if (base.lastIndexOf('.') > 0) base = base.substring(0, base.lastIndexOf('.'));
			TextureAtlas atlas = new TextureAtlas(inputDir.child(base + " packfile"), inputDir);
			atlases.add(atlas);
			for (AtlasRegion region : atlas.findRegions(base)) regions.put(region.index + set.firstgid, region);
		}
	}

	public AtlasRegion getRegion(int gid) {
		return regions.get(gid);
	}

	public void dispose() {
		for (TextureAtlas atlas : atlases) atlas.dispose();
	}
}
