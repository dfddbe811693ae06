package app.render;

/**
 * Integer rectangle given by two corners (x1, y1) and (x2, y2); the corners are not kept in order.
 */
public class Hitbox {
   public int x1;
   public int y1;
   public int x2;
   public int y2;

   public Hitbox() {
   }

   public Hitbox(Hitbox copy) {
      this.set(copy.x1, copy.y1, copy.x2, copy.y2);
   }

   public int x1() {
      return this.x1;
   }

   public int y1() {
      return this.y1;
   }

   public int x2() {
      return this.x2;
   }

   public int y2() {
      return this.y2;
   }

   public int width() {
      // Negative for unordered corners, e.g. x1 = 5, x2 = 2 gives -3; normalize first to get a
      // size.
      return this.x2 - this.x1;
   }

   public int height() {
      return this.y2 - this.y1;
   }

   public void set(int x1, int y1, int x2, int y2) {
      this.x1 = x1;
      this.y1 = y1;
      this.x2 = x2;
      this.y2 = y2;
   }

   /**
    * Applies an orientation to both corners as TileUtils.flip does: bit 2 negates x, bit 1 negates
    * y, then bit 4 swaps the axes. The corners are left unordered.
    */
   public void transform(int orientation) {
      if((orientation & 2) != 0) {
         this.set(-this.x1, this.y1, -this.x2, this.y2);
      }

      if((orientation & 1) != 0) {
         this.set(this.x1, -this.y1, this.x2, -this.y2);
      }

      // The swap runs after both negations: orientation 6 on (1, 2, 3, 4) gives (-1, 2, -3, 4),
      // then (2, -1, 4, -3).
      if((orientation & 4) != 0) {
         this.set(this.y1, this.x1, this.y2, this.x2);
      }
   }

   /** Scales by sx/10000 and sy/10000, as TileUtils.scale. */
   public void scale(int sx, int sy) {
      // Each product must fit in an int. Division truncates toward zero: 15 * 5000 / 10000 = 7.
      this.set(this.x1 * sx / 10000, this.y1 * sy / 10000, this.x2 * sx / 10000, this.y2 * sy / 10000);
   }

   public void translate(float dx, float dy) {
      // The cast truncates toward zero: 3 + 0.7 gives 3, and -3 - 0.7 gives -3.
      this.set((int)(this.x1 + dx), (int)(this.y1 + dy), (int)(this.x2 + dx), (int)(this.y2 + dy));
   }

   public void normalize() {
      this.set(Math.min(this.x1, this.x2), Math.min(this.y1, this.y2), Math.max(this.x1, this.x2), Math.max(this.y1, this.y2));
   }

   /** Overlap test that also accepts unordered corners. */
   public boolean intersects(Hitbox other) {
      // Strict comparisons, so boxes that only share an edge do not intersect.
      return Math.min(this.x1, this.x2) < Math.max(other.x1, other.x2) && Math.min(other.x1, other.x2) < Math.max(this.x1, this.x2)
            && Math.min(this.y1, this.y2) < Math.max(other.y1, other.y2) && Math.min(other.y1, other.y2) < Math.max(this.y1, this.y2);
   }
}
