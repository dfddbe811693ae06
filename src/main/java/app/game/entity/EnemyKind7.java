package app.game.entity;

import game.PlayScene;

/**
 * Fires its barrage turning a little each time, a spiral.
 */
public class EnemyKind7 extends Unit {

   public EnemyKind7(String dir, com.badlogic.gdx.graphics.g2d.l atlas, String name) {
      super(dir, atlas, name);
   }

   @Override
   protected void fire(PlayScene scene) {
      this.barrage(this.ticks * 7);
   }
}
