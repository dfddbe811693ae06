package app.game.entity;

import game.Globals;
import app.render.AnimatedSprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * One-shot explosion or hit effect; it hides itself when its animation has played once.
 */
public class EffectData extends AnimatedSprite {
   /** Sound key played with the effect. */
   public String soundKey;
   /** Template index in Globals.effectTemplates. */
   public byte templateIndex;

   public EffectData(String dir, TextureAtlas atlas, String name) {
      super(dir, atlas, name);
      this.setRepeats(1);
   }

   /**
    * Takes a slot of Globals.effectPool holding nothing or a finished effect, puts a fresh copy
    * of template typeId there and starts it; the pool doubles when full.
    */
   public static EffectData obtain(int typeId, float x, float y) {
      for(int i = 0; i < Globals.effectPool.length; ++i) {
         if(Globals.effectPool[i] == null || !Globals.effectPool[i].isVisible()) {
            Globals.effectPool[i] = (EffectData)Globals.effectTemplates[typeId].clone();
            Globals.effectPool[i].setPosition(x, y);
            // flags 17: step forward, hide when finished
            Globals.effectPool[i].play(17, 0);
            return Globals.effectPool[i];
         }
      }

      EffectData[] grown = new EffectData[Globals.effectPool.length * 2];
      System.arraycopy(Globals.effectPool, 0, grown, 0, Globals.effectPool.length);
      Globals.effectPool = grown;
      return obtain(typeId, x, y);
   }
}
