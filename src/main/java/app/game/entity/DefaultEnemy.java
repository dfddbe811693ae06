package app.game.entity;

import game.PlayScene;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Enemy with no special behaviour: follows its path and fires straight down.
 */
public class DefaultEnemy extends Unit {

   public DefaultEnemy(String dir, TextureAtlas atlas, String name) {
      super(dir, atlas, name);
   }

   @Override
   protected void fire(PlayScene scene) {
      this.shoot(90, this.params[2], 0, 0, -1);
   }
}
