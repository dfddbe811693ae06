package app.game.entity;

import game.PlayScene;

/**
 * Fires its barrage as a fan aimed at the player.
 */
public class EnemyKind5 extends Unit {

   public EnemyKind5(String dir, com.badlogic.gdx.graphics.g2d.l atlas, String name) {
      super(dir, atlas, name);
   }

   @Override
   protected void fire(PlayScene scene) {
      this.barrage(this.aimAngle(scene));
   }
}
