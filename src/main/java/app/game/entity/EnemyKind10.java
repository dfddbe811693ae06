package app.game.entity;

import game.PlayScene;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Boss: rings of bullets with an aimed shot between them.
 */
public class EnemyKind10 extends Unit {

   public EnemyKind10(String dir, TextureAtlas atlas, String name) {
      super(dir, atlas, name);
   }

   @Override
   protected void fire(PlayScene scene) {
      if(this.ticks / this.params[0] % 2 == 0) {
         this.barrage(0);
      } else {
         this.shoot(0, this.params[2], 1, -1, -1);
      }
   }
}
