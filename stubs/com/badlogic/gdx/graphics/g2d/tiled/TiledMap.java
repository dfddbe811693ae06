// Stand-in for libGDX's old TiledMap: map size, tile size, tilesets and layers of gids (rows top to bottom).
package com.badlogic.gdx.graphics.g2d.tiled;

import java.util.ArrayList;
import java.util.List;

public class TiledMap {
	public static class TileSet {
		public int firstgid;
		public String imageName;
	}

	public int width, height, tileWidth, tileHeight;
	public final List<TileSet> tileSets = new ArrayList<>();
	/** layer -> [row][column] gid, row 0 at the top */
	public final List<int[][]> layers = new ArrayList<>();
}
