package app.game.entity;

import game.Globals;
import game.PlayScene;
import app.render.AnimatedSprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * A pickup item. kind (0..8, see PlayScene.collectPickup) is the number in the item name, soundKey
 * the sound key and value the weapon type of a kind-0 item.
 */
public class FrameSet extends AnimatedSprite {
   public String soundKey;
   public int value;
   public int kind;

   public FrameSet(String dir, TextureAtlas atlas, String name) {
      super(dir, atlas, name);
      this.kind = Integer.parseInt(name.replaceAll("\\D", ""));
      this.restart();
   }

   /**
    * Takes a slot of Globals.pickupPool holding nothing or a collected pickup and puts a fresh
    * copy of template templateIndex there; the pool doubles when full.
    */
   public static FrameSet obtain(int templateIndex, float x, float y) {
      for(int i = 0; i < Globals.pickupPool.length; ++i) {
         if(Globals.pickupPool[i] == null || !Globals.pickupPool[i].isVisible()) {
            Globals.pickupPool[i] = (FrameSet)Globals.pickupTemplates[templateIndex].clone();
            // Every template of a kind drops together (the weapons share kind 0), so each later one
            // lies 40 to the right of the one before and the player can pick one.
            int before = 0;
            for(int j = 0; j < templateIndex; ++j) {
               if(Globals.pickupTemplates[j].kind == Globals.pickupTemplates[templateIndex].kind) {
                  ++before;
               }
            }
            Globals.pickupPool[i].setPosition(x + 40 * before, y);
            return Globals.pickupPool[i];
         }
      }

      FrameSet[] grown = new FrameSet[Globals.pickupPool.length * 2];
      System.arraycopy(Globals.pickupPool, 0, grown, 0, Globals.pickupPool.length);
      Globals.pickupPool = grown;
      return obtain(templateIndex, x, y);
   }

   /** Drifts down with the scroll and is gone once below the screen. */
   public void update(PlayScene scene) {
      this.y -= scene.scrollSpeed;
      this.tick();
      if(this.y < -50.0F) {
         this.setVisible(false);
      }
   }
}
