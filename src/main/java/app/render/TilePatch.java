package app.render;

import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * One drawable element of a frame. It is called in array order by TileSet.renderFrame with the
 * frame origin.
 */
public interface TilePatch
{
  /**
   * Applies frame drawing.
   *
   * @param tileSet   Tile set.
   * @param sprite Tile sprite.
   * @param renderer  Drawing canvas
   * @param tileImages      Sprite images.
   * @param originX   Origin X coordinate.
   * @param originY   Origin Y coordinate.
   */
  void apply(TileSet tileSet, AnimatedSprite sprite, TileRenderer renderer,
      Sprite[] tileImages, float originX, float originY);
}
