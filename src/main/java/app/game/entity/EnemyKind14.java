package app.game.entity;

import game.PlayScene;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Boss: cycles ring, aimed fan and homing missile.
 */
public class EnemyKind14 extends Unit {

   public EnemyKind14(String dir, TextureAtlas atlas, String name) {
      super(dir, atlas, name);
   }

   @Override
   protected void fire(PlayScene scene) {
      switch(this.ticks / this.params[0] % 3) {
      case 0:
         this.barrage(0);
         break;
      case 1:
         this.barrage(this.aimAngle(scene));
         break;
      default:
         this.shoot(0, this.params[2], 1, -2, -1);
      }
   }
}
