package app.game.entity;

import game.PlayScene;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Boss: aimed fans and bullets that turn on the player.
 */
public class EnemyKind12 extends Unit {

   public EnemyKind12(String dir, TextureAtlas atlas, String name) {
      super(dir, atlas, name);
   }

   @Override
   protected void fire(PlayScene scene) {
      if(this.ticks / this.params[0] % 2 == 0) {
         this.barrage(this.aimAngle(scene));
      } else {
         this.shoot(0, this.params[2], 0, 0, 35);
      }
   }
}
