// Stand-in for libGDX's old TileMapRenderer: render(camera) logs each visible tile via a SpriteBatch in screen coords (y up).
package com.badlogic.gdx.graphics.g2d.tiled;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

public class TileMapRenderer {
	private final TiledMap map;
	private final TileAtlas atlas;
	private final SpriteBatch batch = new SpriteBatch();

	/**
	 * tilesPerBlockX and tilesPerBlockY are ignored here; the old renderer cached tiles in blocks
	 * of that size.
	 */
	public TileMapRenderer(TiledMap map, TileAtlas atlas, int tilesPerBlockX, int tilesPerBlockY) {
		this.map = map;
		this.atlas = atlas;
	}

	/** render(camera): the tiles overlapping the camera's view */
	public void render(OrthographicCamera camera) {
		int tw = map.tileWidth, th = map.tileHeight;
		float left = camera.position.x - camera.viewportWidth / 2, bottom = camera.position.y - camera.viewportHeight / 2;
		for (int[][] layer : map.layers) {
			for (int row = 0; row < layer.length; row++) {
				float y = (map.height - 1 - row) * th;
				if (y + th <= bottom || y >= bottom + camera.viewportHeight) continue;
				for (int col = 0; col < layer[row].length; col++) {
					float x = col * tw;
					if (layer[row][col] == 0 || x + tw <= left || x >= left + camera.viewportWidth) continue;
					AtlasRegion region = atlas.getRegion(layer[row][col]);
					if (region != null) batch.draw(region, x - left, y - bottom);
				}
			}
		}
	}

	/** map height in pixels */
	public int getMapHeightUnits() {
		return map.height * map.tileHeight;
	}

	public void dispose() {
	}

	/** map width in pixels */
	public int getMapWidthUnits() {
		return map.width * map.tileWidth;
	}
}
