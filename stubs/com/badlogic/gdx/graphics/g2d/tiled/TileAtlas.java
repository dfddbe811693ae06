// Stand-in for libGDX's old TileAtlas: for each tileset opens "<dir>/<image base name> packfile" and keys region <base name> #index by index + firstgid.
package com.badlogic.gdx.graphics.g2d.tiled;

import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.n;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TileAtlas {
	public final Map<Integer, n> regions = new HashMap<>();
	private final List<l> atlases = new ArrayList<>();

	public TileAtlas(TiledMap map, com.badlogic.gdx.c.a_2 inputDir) {
		for (TiledMap.TileSet set : map.tileSets) {
			String base = set.imageName.substring(set.imageName.lastIndexOf('/') + 1);
			if (base.lastIndexOf('.') > 0) base = base.substring(0, base.lastIndexOf('.'));
			l atlas = new l(inputDir.child(base + " packfile"), inputDir);
			atlases.add(atlas);
			for (n region : atlas.findRegions(base)) regions.put(region.index + set.firstgid, region);
		}
	}

	public n getRegion(int gid) {
		return regions.get(gid);
	}

	/** dispose */
	public void c() {
		for (l atlas : atlases) atlas.c();
	}
}
