/*
 * Scene2d actor that plays frame animations from a TileSet loaded for each sprite and draws the
 * current frame through a TileRenderer. Playback is time driven: play starts it, and update (via
 * tick) compares the given time to lastTick to step frames, counting loops against repeats until
 * stop. A listener, when set, is called for each event whose bit is set in listenMask. Hitboxes
 * come from the current frame and are turned into world boxes by facing, scale and position.
 */
package app.render;

import game.Globals;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class AnimatedSprite extends Actor implements Cloneable {
   public TileSet animData;
   public TextureAtlas atlas;
   public int facing;
   /**
    * Degrees, kept within -359..359 by setRotation; PartDrawer and ShapeDrawer rotate by this
    * value.
    */
   public int rotation;
   public int spriteScaleX;
   public int spriteScaleY;
   public boolean visible;
   /**
    * Index into animData.actions; frame indexes that action's frameIndices.
    */
   public int sequence;
   public int frame;
   public int lastTick;
   public int duration;
   /**
    * Loops left. Negative values loop forever, since only positive counts are decremented, and 0
    * makes play refuse to start.
    */
   public int repeats;
   public boolean playing;
   public boolean paused;
   /**
    * Pinned sprites are drawn without the screen shake offset.
    */
   public boolean pinned;
   public Sprite[] regions;
   public SpriteListener listener;
   public int playFlags;
   public int startFrame;
   public int pauseOffset;
   /**
    * One bit per event: 1 play, 2 pause toggle, 4 stop, 8 backward step, 16 forward step, 32
    * position, 64 visibility, 128 before drawing, 256 after drawing.
    */
   public int listenMask;
   /**
    * Created on the first draw call.
    */
   private BatchSpriteRenderer painter;

   /**
    * Loads "<path><name>.sprite". A scale of 10000 on both axes is the value the part drawer
    * treats as unscaled, so a new sprite draws on its fast path.
    */
   public AnimatedSprite(String path, TextureAtlas atlas, String name) {
      super(name);
      this.atlas = atlas;
      TileSet tileSet = TileSet.load(path + name + ".sprite");
      TileUtils.loadTileImages(tileSet, this.atlas, name);
      this.spriteScaleX = this.spriteScaleY = 10000;
      // A count of -1 never reaches 0 in update, so playback loops until stop is called.
      this.setRepeats(-1);
      this.visible = true;
      this.animData = tileSet;
      this.setDuration(50);
   }

   public void drawSprite(TileRenderer renderer, float x, float y) {
      // Event 128 fires even for hidden sprites; event 256 fires only after a frame is drawn.
      if(this.listener != null && (this.listenMask & 128) != 0) {
         this.listener.onEvent(this, renderer, 128);
      }

      if(this.visible) {
         this.animData.renderFrame(this, renderer, this.regions, x, y, this.sequence, this.frame);
         if(this.listener != null && (this.listenMask & 256) != 0) {
            this.listener.onEvent(this, renderer, 256);
         }
      }

   }

   @Override
   public void draw(SpriteBatch batch, float parentAlpha) {
      // The painter keeps the batch from its first draw call.
      if(this.painter == null) {
         this.painter = new BatchSpriteRenderer();
         this.painter.setBatch(batch);
      }

      if(this.pinned) {
         this.drawSprite(this.painter, this.x, this.y);
      } else {
         this.drawSprite(this.painter, this.x, this.y + Globals.shakeOffset);
      }

   }

   /**
    * Returns true when playback starts or a pause is lifted. Returns false when repeats is 0,
    * startFrame is outside the current action, or playback is already running. A paused sprite
    * resumes without taking the new flags or frame.
    */
   public boolean play(int flags, int startFrame) {
      if(this.paused) {
         this.togglePause();
         return true;
      } else if(this.repeats == 0) {
         return false;
      } else if(startFrame >= 0 && startFrame < this.getFrameCount()) {
         if(this.playing) {
            return false;
         } else {
            this.setFrame(startFrame);
            this.startFrame = startFrame;
            this.playFlags = flags;
            this.lastTick = TileUtils.currentTime();
            this.playing = true;
            if(this.listener != null && (this.listenMask & 1) != 0) {
               this.listener.onEvent(this, null, 1);
            }

            return true;
         }
      } else {
         return false;
      }
   }

   public void update(int time) {
      if(this.playing && !this.paused) {
         if(time - this.lastTick >= this.getFrameTime()) {
            // bit 1 steps forward, bit 2 steps backward
            if((this.playFlags & 1) != 0) {
               this.advanceFrame();
            } else if((this.playFlags & 2) != 0) {
               this.previousFrame();
            }

            // Reaching startFrame again counts one loop. Example: with 4 frames, start 0 and
            // repeats 2, the fourth step returns to frame 0 (repeats 1) and the eighth stops
            // playback.
            if(this.getFrame() == this.startFrame) {
               if(this.repeats > 0) {
                  --this.repeats;
               }

               if(this.repeats == 0) {
                  this.stop();
               }
            }

            // lastTick is set to the current time, not advanced by the frame time, so a late
            // update does not catch up on missed frames.
            this.lastTick = time;
         }

         // True only in the update that called stop, since the outer check requires playing, so
         // the finishing actions run once.
         if(!this.isPlaying()) {
            // once finished: bit 8 returns to the start frame, bit 4 holds the last frame, bit 16 hides the sprite
            if((this.playFlags & 8) != 0) {
               this.setFrame(this.startFrame);
            } else if((this.playFlags & 4) != 0) {
               this.setFrame(this.getFrameCount() - 1);
            }

            if((this.playFlags & 16) != 0) {
               this.setVisible(false);
            }
         }
      }

   }

   public Hitbox getHitbox(int index) {
      if(index >= 0 && index < this.getHitboxCount()) {
         // The frame's hitbox is oriented by facing, then scaled, then moved to the sprite
         // position, in that order.
         Hitbox hitbox = new Hitbox(this.animData.frames[this.getFrameIndex()].hitboxes[index]);
         hitbox.transform(this.facing);
         hitbox.scale(this.spriteScaleX, this.spriteScaleY);
         hitbox.translate(this.x, this.y);
         return hitbox;
      } else {
         return null;
      }
   }

   public boolean collidesWith(AnimatedSprite other) {
      if(other == null) {
         return false;
      } else {
         // Only hitbox 0 of each sprite is tested; if either frame has none, the result is false.
         Hitbox own = this.getHitbox(0);
         Hitbox others = other.getHitbox(0);
         if(own != null && others != null) {
            return own.intersects(others);
         } else {
            System.out.println("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u05f2\ufffd\ufffd\ufffd");
            return false;
         }
      }
   }

   public void setPosition(float x, float y) {
      this.x = x;
      this.y = y;
      if(this.listener != null && (this.listenMask & 32) != 0) {
         this.listener.onEvent(this, null, 32);
      }

   }

   public void setVisible(boolean visible) {
      this.visible = visible;
      if(this.listener != null && (this.listenMask & 64) != 0) {
         this.listener.onEvent(this, null, 64);
      }

   }

   public void setSequence(int sequence) {
      // Changing the action restarts it at frame 0; the same sequence or an out-of-range one is
      // ignored.
      if(sequence >= 0 && sequence < this.animData.groupIds.length && this.sequence != sequence) {
         this.sequence = sequence;
         this.setFrame(0);
      }
   }

   public void setRotation(int rotation) {
      // Java's % keeps the sign: 370 gives 10, while -30 stays -30.
      this.rotation = rotation % 360;
   }

   public void setFrame(int frame) {
      if(frame >= 0 && frame < this.animData.actions[this.sequence].frameIndices.length) {
         this.frame = frame;
      }
   }

   public void setDuration(int duration) {
      this.duration = duration;
   }

   public int getSequence() {
      return this.sequence;
   }

   public int getFrame() {
      return this.frame;
   }

   public int getFrameCount() {
      return this.animData.actions[this.sequence].frameIndices.length;
   }

   public boolean isAtLastFrame() {
      return this.frame >= this.getFrameCount() - 1;
   }

   public void setRepeats(int repeats) {
      // Ignored while playing, so the count cannot change mid-run.
      if(!this.playing) {
         this.repeats = repeats;
      }
   }

   public boolean isVisible() {
      return this.visible;
   }

   public boolean isAlive() {
      return this.isVisible();
   }

   public void setAlive(boolean alive) {
      this.setVisible(alive);
   }

   public void advanceFrame() {
      this.frame = (this.frame + 1) % this.getFrameCount();
      if(this.listener != null && (this.listenMask & 16) != 0) {
         this.listener.onEvent(this, null, 16);
      }

   }

   public void previousFrame() {
      if(this.frame == 0) {
         this.frame = this.getFrameCount() - 1;
      } else {
         --this.frame;
      }

      if(this.listener != null && (this.listenMask & 8) != 0) {
         this.listener.onEvent(this, null, 8);
      }

   }

   public int getRotation() {
      return this.rotation;
   }

   public int getFrameIndex() {
      return this.animData.actions[this.sequence].frameIndices[this.frame];
   }

   public int getHitboxCount() {
      return this.animData.frames[this.getFrameIndex()].hitboxes.length;
   }

   public int getSpriteScaleX() {
      return this.spriteScaleX;
   }

   public int getSpriteScaleY() {
      return this.spriteScaleY;
   }

   public int getFrameTime() {
      Sequence current = this.animData.actions[this.sequence];
      // timing mode 1 adds a per-frame delay to the base duration
      return current.mode == 1?this.duration + current.durations[this.frame]:this.duration;
   }

   public void restart() {
      // Flags 5 are bits 1 and 4: play forward from frame 0 and hold the last frame when finished.
      this.play(5, 0);
   }

   /**
    * Pausing stores the elapsed time since the last frame. Resuming sets lastTick that far back
    * from the current time.
    */
   public void togglePause() {
      // Does nothing unless playing. Example: lastTick 1000 and a pause at 1030 store 30; resuming
      // at 5000 sets lastTick to 4970, so the 30 already waited still counts.
      if(this.playing) {
         int now = TileUtils.currentTime();
         if(!this.paused) {
            this.pauseOffset = now - this.lastTick;
         } else {
            this.lastTick = now - this.pauseOffset;
         }

         this.paused = !this.paused;
         if(this.listener != null && (this.listenMask & 2) != 0) {
            this.listener.onEvent(this, null, 2);
         }
      }

   }

   public void stop() {
      this.playing = false;
      this.paused = false;
      // repeats is reset to 1 so that a later play is not refused for a count of 0.
      this.repeats = 1;
      if(this.listener != null && (this.listenMask & 4) != 0) {
         this.listener.onEvent(this, null, 4);
      }

   }

   public boolean isPlaying() {
      return this.playing;
   }

   @Override
   public Object clone() {
      Object copy = null;

      try {
         // Projectile.spawn makes new pool entries from templates through this copy.
         copy = super.clone();
      } catch (CloneNotSupportedException e) {
         System.out.println(e.toString());
      }

      return copy;
   }

   @Override
   public Actor hit(float x, float y) {
      // Returning null keeps scene2d hit tests from selecting this actor.
      return null;
   }

   public void tick() {
      // Passes the current time from TileUtils.currentTime to update.
      this.update(TileUtils.currentTime());
   }
}
