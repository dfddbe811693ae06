/*
 * Draws one part of a tile set frame: a source rectangle from a part image, placed at an offset
 * from the sprite origin. A sprite at scale 10000 on both axes with rotation 0 or 360 takes a
 * direct blit, and any other sprite takes a path that scales and rotates the box. A part with no
 * image is drawn as an outline instead.
 */
package app.render;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class PartDrawer implements TilePatch {
   /**
    * partIndex picks the Part, tileIndex picks that part's hitbox used as the source rectangle
    * within the image, and x and y offset the part from the sprite origin.
    */
   short partIndex;
   short tileIndex;
   short x;
   short y;
   byte orientation;

   @Override
   public void apply(TileSet tileSet, AnimatedSprite sprite, TileRenderer renderer, Sprite[] regions, float originX, float originY) {
      Part part = tileSet.parts[this.partIndex];
      Hitbox source = part.hitboxes[this.tileIndex];
      // A non-null entry in the sprite's own regions overrides the tile set's image for this part.
      Sprite image = regions != null && regions[part.imageIndex] != null?regions[part.imageIndex]:tileSet.images[part.imageIndex];
      // Combines the sprite's facing with this part's orientation through the TRANSFORMS table.
      int transform = TileUtils.TRANSFORMS[sprite.facing][this.orientation];
      if(sprite.getSpriteScaleX() == 10000 && sprite.getSpriteScaleY() == 10000 && (sprite.getRotation() == 0 || sprite.getRotation() == 360)) {
         Hitbox bounds = new Hitbox();
         bounds.set(this.x, this.y, this.x + source.width(), this.y + source.height());
         // On this path the box is flipped by facing alone, with no scaling or rotation.
         bounds.transform(sprite.facing);
         bounds.translate(originX, originY);
         if(image == null) {
            renderer.drawStrip(bounds.x1, bounds.y1, bounds.x2, bounds.y2, -65536, 2);
         } else {
            // normalize runs before x1 and y1 are read as the draw corner.
            bounds.normalize();
            renderer.drawSprite(image, source.x1, source.y1, source.width(), source.height(), transform, bounds.x1, bounds.y1, 20);
         }
      } else {
         if(image == null) {
            // no image: draw the outline of the part as a polygon
            int width = source.width();
            int height = source.height();
            int[] points = new int[8];
            points[0] = points[1] = points[2] = 0;
            points[3] = height;
            points[4] = width;
            points[5] = height;
            points[6] = width;
            points[7] = 0;
            TileUtils.translate(points, 0, points.length, this.x, this.y);
            TileUtils.flip(points, 0, points.length, transform);
            TileUtils.scale(points, 0, points.length, sprite.spriteScaleX, sprite.spriteScaleY);
            // Rotating around 0,0 before the final translation turns the outline about the sprite
            // origin.
            TileUtils.rotate(points, 0, points.length, 0, 0, sprite.rotation);
            TileUtils.translate(points, 0, points.length, originX, originY);
            renderer.drawPolygon(points, 0, points.length, -65536, 2);
            return;
         }

         Hitbox bounds = new Hitbox();
         bounds.set(this.x, this.y, this.x + source.width(), this.y + source.height());
         // Unlike the fast path, this path flips by the combined transform.
         bounds.transform(transform);
         bounds.scale(sprite.spriteScaleX, sprite.spriteScaleY);
         bounds.translate(originX, originY);
         bounds.normalize();
         renderer.drawSpriteTransformed(image, source.x1, source.y1, source.width(), source.height(), transform, bounds.x1, bounds.y1, bounds.width(), bounds.height(), sprite.rotation, 20);
      }

   }
}
