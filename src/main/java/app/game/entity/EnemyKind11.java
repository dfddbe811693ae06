package app.game.entity;

import game.PlayScene;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Boss: a turning spiral with homing missiles between.
 */
public class EnemyKind11 extends Unit {

   public EnemyKind11(String dir, TextureAtlas atlas, String name) {
      super(dir, atlas, name);
   }

   @Override
   protected void fire(PlayScene scene) {
      this.barrage(this.ticks * 7);
      if(this.ticks / this.params[0] % 4 == 0) {
         this.shoot(0, this.params[2], 1, -2, -1);
      }
   }
}
