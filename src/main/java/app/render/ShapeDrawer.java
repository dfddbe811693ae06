/*
 * Draws one vector shape of a frame. The stored points are copied, flipped, scaled, rotated about
 * the sprite origin and moved to it, then passed to the renderer call chosen by drawType, together
 * with the shape's color and layer.
 */
package app.render;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class ShapeDrawer implements TilePatch {
   byte drawType;
   byte orientation;
   int color;
   /**
    * coords holds pointCount x,y pairs; some draw types also read coords[4] and coords[5]
    * directly.
    */
   short pointCount;
   short[] coords;
   byte layer;

   @Override
   public void apply(TileSet tileSet, AnimatedSprite sprite, TileRenderer renderer, Sprite[] regions, float originX, float originY) {
      // The transform depends on both the sprite's facing and this shape's own orientation, so one
      // shape can mirror differently per facing.
      int transform = TileUtils.TRANSFORMS[sprite.facing][this.orientation];
      // Working on a copy keeps the stored coords unchanged between draws.
      int[] points = new int[this.pointCount * 2];

      for(int index = 0; index < points.length; ++index) {
         points[index] = this.coords[index];
      }

      TileUtils.flip(points, 0, points.length, transform);
      TileUtils.scale(points, 0, points.length, sprite.spriteScaleX, sprite.spriteScaleY);
      TileUtils.rotate(points, 0, points.length, 0, 0, sprite.rotation);
      TileUtils.translate(points, 0, points.length, originX, originY);
      // Each type reads only the leading points it needs: one point for type 1, two for types 2,
      // 3, 6, 8, 9 and 10, three for type 4, and all of them for type 5. Types without a case,
      // such as 7, draw nothing.
      switch(this.drawType) {
      case 1:
         renderer.drawRect(points[0], points[1], this.color, this.layer);
         break;
      case 2:
         renderer.drawRectAngle(points[0], points[1], points[2], points[3], this.color, this.layer);
         break;
      case 3:
         renderer.drawStrip(points[0], points[1], points[2], points[3], this.color, this.layer);
         break;
      case 4:
         renderer.drawQuad(points[0], points[1], points[2], points[3], points[4], points[5], this.color, this.layer);
         break;
      case 5:
         renderer.drawPolygon(points, 0, points.length, this.color, this.layer);
         break;
      case 6:
         renderer.fillRect(points[0], points[1], points[2], points[3], this.color, this.layer);
         break;
      default:
         break;
      case 8:
         // bit 4 of the transform swaps the two extra values
         if ((transform & 4) != 0) {
            // coords[4] and coords[5] come from the stored data, not from the transformed points.
            renderer.drawStripQuad(points[0], points[1], points[2], points[3], this.coords[5], this.coords[4], this.color, this.layer);
         } else {
            renderer.drawStripQuad(points[0], points[1], points[2], points[3], this.coords[4], this.coords[5], this.color, this.layer);
         }
         break;
      case 9:
         // Here the two extra values go through applyOrientation instead of being swapped.
         int orientedStart = TileUtils.applyOrientation(this.coords[4], transform);
         int orientedEnd = TileUtils.applyOrientation(this.coords[5], transform);
         renderer.fillQuad(points[0], points[1], points[2], points[3], orientedStart, orientedEnd, this.color, this.layer);
         break;
      case 10:
         // Type 10 makes the same call as type 9.
         orientedStart = TileUtils.applyOrientation(this.coords[4], transform);
         orientedEnd = TileUtils.applyOrientation(this.coords[5], transform);
         renderer.fillQuad(points[0], points[1], points[2], points[3], orientedStart, orientedEnd, this.color, this.layer);
      }

   }
}
