// Stand-in for libGDX's old TileMapRenderer: a(camera) logs each visible tile via a SpriteBatch in screen coords (y up); b()/d() = map height/width in pixels.
package com.badlogic.gdx.graphics.g2d.tiled;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.n;

public class TileMapRenderer {
	private final TiledMap map;
	private final TileAtlas atlas;
	private final i batch = new i();

	public TileMapRenderer(TiledMap map, TileAtlas atlas, int tilesPerBlockX, int tilesPerBlockY) {
		this.map = map;
		this.atlas = atlas;
	}

	/** render(camera): the tiles overlapping the camera's view */
	public void a(OrthographicCamera camera) {
		int tw = map.tileWidth, th = map.tileHeight;
		float left = camera.a.a - camera.viewportWidth / 2, bottom = camera.a.b - camera.viewportHeight / 2;
		for (int[][] layer : map.layers) {
			for (int row = 0; row < layer.length; row++) {
				float y = (map.height - 1 - row) * th;
				if (y + th <= bottom || y >= bottom + camera.viewportHeight) continue;
				for (int col = 0; col < layer[row].length; col++) {
					float x = col * tw;
					if (layer[row][col] == 0 || x + tw <= left || x >= left + camera.viewportWidth) continue;
					n region = atlas.getRegion(layer[row][col]);
					if (region != null) batch.a(region, x - left, y - bottom);
				}
			}
		}
	}

	/** map height in pixels */
	public int b() {
		return map.height * map.tileHeight;
	}

	/** dispose */
	public void c() {
	}

	/** map width in pixels */
	public int d() {
		return map.width * map.tileWidth;
	}
}
