package app.game.entity;

import game.PlayScene;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Fires its barrage as a fixed ring.
 */
public class EnemyKind3 extends Unit {

   public EnemyKind3(String dir, TextureAtlas atlas, String name) {
      super(dir, atlas, name);
   }

   @Override
   protected void fire(PlayScene scene) {
      this.barrage(0);
   }
}
