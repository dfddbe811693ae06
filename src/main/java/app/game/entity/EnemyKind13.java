package app.game.entity;

import game.PlayScene;

/**
 * Flies its path, then dives at the player; fires aimed bullets.
 */
public class EnemyKind13 extends Unit {

   public EnemyKind13(String dir, com.badlogic.gdx.graphics.g2d.l atlas, String name) {
      super(dir, atlas, name);
   }

   @Override
   protected void move(PlayScene scene) {
      // Once its path is flown it heads for the player, until it is within 100 above the ship.
      if(this.f_2 > scene.player.f_2 + 100.0F) {
         float dx = scene.player.e_3 - this.e_3;
         float dy = scene.player.f_2 - this.f_2;
         float distance = (float)Math.sqrt(dx * dx + dy * dy);
         this.vx = dx * this.params[4] / distance;
         this.vy = dy * this.params[4] / distance;
      }

      super.move(scene);
   }

   @Override
   protected void fire(PlayScene scene) {
      this.shoot(0, this.params[2], 1, -1, -1);
   }
}
