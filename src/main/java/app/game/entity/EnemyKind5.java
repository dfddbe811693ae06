package app.game.entity;

import game.PlayScene;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Fires its barrage as a fan aimed at the player.
 */
public class EnemyKind5 extends Unit {

   public EnemyKind5(String dir, TextureAtlas atlas, String name) {
      super(dir, atlas, name);
   }

   @Override
   protected void fire(PlayScene scene) {
      this.barrage(this.aimAngle(scene));
   }
}
