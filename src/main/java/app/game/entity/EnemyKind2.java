package app.game.entity;

import game.PlayScene;
import util.TrigTable;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Weaves sideways along its path and fires straight down.
 */
public class EnemyKind2 extends Unit {

   public EnemyKind2(String dir, TextureAtlas atlas, String name) {
      super(dir, atlas, name);
   }

   @Override
   protected void move(PlayScene scene) {
      super.move(scene);
      this.x += TrigTable.sin(this.ticks * 6) * 3 / 16384.0F;
   }

   @Override
   protected void fire(PlayScene scene) {
      this.shoot(90, this.params[2], 0, 0, -1);
   }
}
