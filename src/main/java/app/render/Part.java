package app.render;

/**
 * One image part of a tile set: mode 1 is a grid of columns x rows from startX/startY, mode 2 a
 * list of source rectangles.
 */
public class Part {
   /**
    * All fields are package-private, so only classes in app.render can fill or read them.
    */
   int mode;
   int imageId;
   int imageIndex;
   int startX;
   int startY;
   int columns;
   int rows;
   int tileCount;
   Hitbox[] hitboxes;
}
