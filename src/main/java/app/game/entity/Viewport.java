package app.game.entity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;

/**
 * The 480x800 world the ship moves in (y up), over a screen of any size (y down).
 */
public class Viewport {

   public static void unproject(int screenX, int screenY, Vector2 out) {
      out.x = screenX * getWidth() / Gdx.graphics.getWidth();
      out.y = getHeight() - screenY * getHeight() / Gdx.graphics.getHeight();
   }

   public static float getWidth() {
      return 480.0F;
   }

   public static float getHeight() {
      return 800.0F;
   }
}
