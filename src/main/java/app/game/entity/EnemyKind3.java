package app.game.entity;

import game.PlayScene;

/**
 * Fires its barrage as a fixed ring.
 */
public class EnemyKind3 extends Unit {

   public EnemyKind3(String dir, com.badlogic.gdx.graphics.g2d.l atlas, String name) {
      super(dir, atlas, name);
   }

   @Override
   protected void fire(PlayScene scene) {
      this.barrage(0);
   }
}
