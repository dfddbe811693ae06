package app.render;

/**
 * One frame of a tile set: the patches that draw it and its collision boxes.
 */
public class TileFrame {
   /**
    * Package-private fields, read and written only from within app.render.
    */
   int id;
   Hitbox bounds;
   TilePatch[] patches;
   Hitbox[] hitboxes;
}
