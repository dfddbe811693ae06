package app.game.entity;

import game.PlayScene;

/**
 * Fires missiles that home in on the player.
 */
public class EnemyKind4 extends Unit {

   public EnemyKind4(String dir, com.badlogic.gdx.graphics.g2d.l atlas, String name) {
      super(dir, atlas, name);
   }

   @Override
   protected void fire(PlayScene scene) {
      this.shoot(0, this.params[2], 1, -2, -1);
   }
}
