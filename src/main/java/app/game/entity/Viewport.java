package app.game.entity;

/**
 * The 480x800 world the ship moves in (y up), over a screen of any size (y down).
 */
public class Viewport {

   public static void unproject(int screenX, int screenY, com.badlogic.gdx.math.i out) {
      out.e = screenX * getWidth() / com.badlogic.gdx.g.b.c();
      out.f = getHeight() - screenY * getHeight() / com.badlogic.gdx.g.b.d();
   }

   public static float getWidth() {
      return 480.0F;
   }

   public static float getHeight() {
      return 800.0F;
   }
}
