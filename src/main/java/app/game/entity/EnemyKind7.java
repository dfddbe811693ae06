package app.game.entity;

import game.PlayScene;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Fires its barrage turning a little each time, a spiral.
 */
public class EnemyKind7 extends Unit {

   public EnemyKind7(String dir, TextureAtlas atlas, String name) {
      super(dir, atlas, name);
   }

   @Override
   protected void fire(PlayScene scene) {
      this.barrage(this.ticks * 7);
   }
}
