package app.game.entity;

import game.PlayScene;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Fires bullets that fall, then turn on the player at triple speed (Projectile kinds 34-36).
 */
public class EnemyKind6 extends Unit {

   public EnemyKind6(String dir, TextureAtlas atlas, String name) {
      super(dir, atlas, name);
   }

   @Override
   protected void fire(PlayScene scene) {
      this.shoot(0, this.params[2], 0, 0, 34);
   }
}
