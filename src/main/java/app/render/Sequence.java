package app.render;

/**
 * One animation action: frameIndices holds the frames in play order, durations (mode 1 only) the
 * extra time of each frame.
 */
public class Sequence {
   byte mode;
   Hitbox bounds;
   short[] frameIndices;
   /**
    * In mode 1, durations pairs index for index with frameIndices.
    */
   int[] durations;
}
