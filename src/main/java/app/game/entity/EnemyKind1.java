package app.game.entity;

import game.PlayScene;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Fires single bullets aimed at the player.
 */
public class EnemyKind1 extends Unit {

   public EnemyKind1(String dir, TextureAtlas atlas, String name) {
      super(dir, atlas, name);
   }

   @Override
   protected void fire(PlayScene scene) {
      this.shoot(0, this.params[2], 1, -1, -1);
   }
}
