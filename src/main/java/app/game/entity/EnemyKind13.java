package app.game.entity;

import game.PlayScene;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Flies its path, then dives at the player; fires aimed bullets.
 */
public class EnemyKind13 extends Unit {

   public EnemyKind13(String dir, TextureAtlas atlas, String name) {
      super(dir, atlas, name);
   }

   @Override
   protected void move(PlayScene scene) {
      // Once its path is flown it heads for the player, until it is within 100 above the ship.
      if(this.y > scene.player.y + 100.0F) {
         float dx = scene.player.x - this.x;
         float dy = scene.player.y - this.y;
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
