package app.render;

/**
 * One animation action: delays holds the frame indices, durations (mode 1 only) the extra time of
 * each frame.
 */
public class Sequence {
   byte mode;
   Hitbox bounds;
   short[] delays;
   int[] durations;
}
