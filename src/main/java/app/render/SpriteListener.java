package app.render;

/**
 * Receives the sprite events selected by AnimatedSprite.listenMask (bits listed in drawSprite).
 */
public interface SpriteListener {
   /**
    * sprite is the one whose event fired, so one listener can serve many sprites.
    */
   void onEvent(AnimatedSprite sprite, TileRenderer renderer, int event);
}
