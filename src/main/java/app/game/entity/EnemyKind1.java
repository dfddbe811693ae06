package app.game.entity;

import game.PlayScene;

/**
 * Fires single bullets aimed at the player.
 */
public class EnemyKind1 extends Unit {

   public EnemyKind1(String dir, com.badlogic.gdx.graphics.g2d.l atlas, String name) {
      super(dir, atlas, name);
   }

   @Override
   protected void fire(PlayScene scene) {
      this.shoot(0, this.params[2], 1, -1, -1);
   }
}
