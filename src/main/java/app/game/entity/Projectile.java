/*
 * Pooled bullet sprite that moves each tick by one of several path rules and hides itself once it
 * leaves the play area. spawn hands out entries of the shared Globals.bulletPool. It either clones
 * a template or reinitialises a hidden entry, and grows the pool when no entry is free. Each
 * frame, advance calls step, which picks a movement routine from pathType and mode, and then tick,
 * which runs the sprite animation. Visibility doubles as the alive flag, so hidden entries are
 * free for reuse. Homing paths read the player from the scene and read enemies from three global
 * actor groups, which are searched in a fixed order.
 */
package app.game.entity;

import game.Globals;
import game.PlayScene;
import app.render.AnimatedSprite;
import util.MusicPlayer;
import util.TrigTable;
import util.Utils;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Projectile extends AnimatedSprite {
   /**
    * Key into Globals.sounds; homeOnPlayer plays this sound on its first tracking step, and a
    * reused entry copies it from its template.
    */
   public String soundKey;
   /**
    * Selects the movement in moveByKind: kinds 34, 35 and 36 fly straight and re-aim once, while
    * every other kind follows the table-based line from the start point.
    */
   public int kind;
   public int speed;
   public int damage = 1;
   /**
    * Heading in degrees. Each straight step adds speed·sin(angle) to x and subtracts
    * speed·cos(angle) from y, so 0 lowers y, 90 raises x and 180 raises y. The homing code does
    * not wrap it to 0..360.
    */
   public double angle;
   /**
    * Total distance along the line for the table path; the position is recomputed from
    * startX/startY each tick rather than added to, so rounding does not accumulate.
    */
   public int distanceMoved;
   /**
    * For pathType -1 and -2, 0 targets enemies and 1 targets the player; any other value makes
    * those paths skip movement.
    */
   public int mode;
   /**
    * -3 is formation, -2 is steered homing, -1 aims once and then flies straight, and anything
    * else goes to moveByKind.
    */
   public int pathType;
   /**
    * Position in the formation used by pathType -3; reuse resets it to 0.
    */
   public int slot;
   public float startX;
   public float startY;
   /**
    * False until aimAtPlayer or aimAtEnemy has run once, so the aim is taken only on the first
    * step.
    */
   private boolean started;
   private Unit target;
   /**
    * Holds {group, index} from findTargetIndex; {-1, -1} means no target.
    */
   private int[] targetRef = new int[]{-1, -1};
   private int tailTimer;
   /**
    * Tracking steps counted by homeOnPlayer and aimAtPlayer and compared against maxSteps.
    */
   private int steps;
   private float tailX;
   private float tailY;
   /**
    * Incremented at the start of every step; moveByKind re-aims when it reaches 60.
    */
   private int tickCount;
   /**
    * Limit on tracking steps. After 280, homeOnPlayer hides the projectile and aimAtPlayer stops
    * re-aiming.
    */
   private final int maxSteps = 280;

   public Projectile(String dir, TextureAtlas atlas, String name) {
      super(dir, atlas, name);
      // Starts looping playback at once, so templates begin in the playing state.
      this.restart();
   }

   /**
    * Called only for freshly cloned entries: the clone already carries the template's sound,
    * damage and animation state, so only the flight parameters are set here.
    */
   private Projectile init(int kind, float x, float y, int angle, int speed, int mode, int pathType) {
      this.setVisible(true);
      this.speed = speed;
      this.kind = kind;
      this.angle = angle;
      this.mode = mode;
      this.pathType = pathType;
      this.x = x;
      this.y = y;
      this.startX = x;
      this.startY = y;
      return this;
   }

   /**
    * Takes a free slot from Globals.bulletPool: an empty slot gets a clone of the template, and a
    * hidden one is reused. The scan direction is random, so slots are used from both ends.
    */
   public static Projectile spawn(int kind, int templateIndex, float x, float y, int angle, int speed, int mode, int pathType) {
      int index;
      // An empty slot is checked before visibility, so isVisible is never called on null.
      if(Utils.chance(2)) {
         for(index = 0; index < Globals.bulletPool.length; ++index) {
            if(Globals.bulletPool[index] == null) {
               Globals.bulletPool[index] = (Projectile)Globals.bulletTemplates[templateIndex].clone();
               Globals.bulletPool[index].init(kind, x, y, angle, speed, mode, pathType);
               return Globals.bulletPool[index];
            }

            if(!Globals.bulletPool[index].isVisible()) {
               return Globals.bulletPool[index].initFromTemplate(kind, templateIndex, x, y, angle, speed, mode, pathType);
            }
         }
      } else {
         // This scan stops at index 1, so slot 0 is reached only by the forward scan.
         for(index = Globals.bulletPool.length - 1; index > 0; --index) {
            if(Globals.bulletPool[index] == null) {
               Globals.bulletPool[index] = (Projectile)Globals.bulletTemplates[templateIndex].clone();
               Globals.bulletPool[index].init(kind, x, y, angle, speed, mode, pathType);
               return Globals.bulletPool[index];
            }

            if(!Globals.bulletPool[index].isVisible()) {
               return Globals.bulletPool[index].initFromTemplate(kind, templateIndex, x, y, angle, speed, mode, pathType);
            }
         }
      }

      // pool is full: double its size and try again
      Projectile[] grown = new Projectile[Globals.bulletPool.length * 2];

      // Example: a full pool of 16 becomes 32, and slots 16 to 31 are null, so the recursive call
      // finds an empty slot in the new half.
      for(int copyIndex = 0; copyIndex < Globals.bulletPool.length; ++copyIndex) {
         grown[copyIndex] = Globals.bulletPool[copyIndex];
      }

      Globals.bulletPool = grown;
      return spawn(kind, templateIndex, x, y, angle, speed, mode, pathType);
   }

   // saves the position on the first tick and reports it to the scene once the timer passes the limit
   private void leaveTail(PlayScene scene, int limit) {
      if(this.tailTimer == 0) {
         this.tailX = this.x;
         this.tailY = this.y;
      }

      // With limit 2, spawnBulletTail fires on every fourth call, using the position saved when the
      // timer was 0.
      if(this.tailTimer > limit) {
         this.tailTimer = 0;
         scene.spawnBulletTail(this.tailX, this.tailY);
      } else {
         ++this.tailTimer;
      }

   }

   /**
    * Reuses a hidden entry. It resets every per-flight field (target, counters, tail, slot) and
    * copies damage, sound and all animation state from the template, so nothing from the previous
    * flight carries over. Arrays and animData are assigned by reference and so are shared with the
    * template.
    */
   private Projectile initFromTemplate(int kind, int templateIndex, float x, float y, int angle, int speed, int mode, int pathType) {
      this.setVisible(true);
      this.soundKey = Globals.bulletTemplates[templateIndex].soundKey;
      this.kind = kind;
      this.speed = speed;
      this.angle = angle;
      this.distanceMoved = 0;
      this.mode = mode;
      this.pathType = pathType;
      this.damage = Globals.bulletTemplates[templateIndex].damage;
      this.x = x;
      this.y = y;
      this.startX = x;
      this.startY = y;
      this.started = false;
      this.targetRef = new int[]{-1, -1};
      this.target = null;
      this.steps = 0;
      this.tailTimer = 0;
      this.tickCount = 0;
      this.tailX = 0.0F;
      this.tailY = 0.0F;
      this.slot = 0;
      this.animData = Globals.bulletTemplates[templateIndex].animData;
      this.listener = Globals.bulletTemplates[templateIndex].listener;
      this.facing = Globals.bulletTemplates[templateIndex].facing;
      this.rotation = Globals.bulletTemplates[templateIndex].rotation;
      this.spriteScaleX = Globals.bulletTemplates[templateIndex].spriteScaleX;
      this.spriteScaleY = Globals.bulletTemplates[templateIndex].spriteScaleY;
      this.visible = Globals.bulletTemplates[templateIndex].visible;
      this.sequence = Globals.bulletTemplates[templateIndex].sequence;
      this.frame = Globals.bulletTemplates[templateIndex].frame;
      this.lastTick = Globals.bulletTemplates[templateIndex].lastTick;
      this.duration = Globals.bulletTemplates[templateIndex].duration;
      this.repeats = Globals.bulletTemplates[templateIndex].repeats;
      this.playing = Globals.bulletTemplates[templateIndex].playing;
      this.paused = Globals.bulletTemplates[templateIndex].paused;
      this.pinned = Globals.bulletTemplates[templateIndex].pinned;
      this.playFlags = Globals.bulletTemplates[templateIndex].playFlags;
      this.startFrame = Globals.bulletTemplates[templateIndex].startFrame;
      this.pauseOffset = Globals.bulletTemplates[templateIndex].pauseOffset;
      this.listenMask = Globals.bulletTemplates[templateIndex].listenMask;
      this.regions = Globals.bulletTemplates[templateIndex].regions;
      return this;
   }

   public void advance(PlayScene scene) {
      // Movement runs before the animation update, so an entry hidden by step this frame still has
      // tick called.
      this.step(scene);
      this.tick();
   }

   @Override
   public void draw(SpriteBatch batch, float parentAlpha) {
      // Draws through the shared Globals.gameWorld renderer instead of the base class's batch
      // renderer, and always adds the screen shake, even for pinned sprites.
      this.drawSprite(Globals.gameWorld, this.x, this.y + Globals.shakeOffset);
   }

   private void formationStep(PlayScene scene) {
      // Holds formation only while the player uses weapon type 2 and is visible and ready.
      // Otherwise the projectile drops by 40 each tick and is hidden once y passes 800.
      if(scene.player.weaponType == 2 && scene.player.isVisible() && scene.player.ready) {
         // Slot n sits 40·n below the player. The sum ends at player.y + slot·40 + 40, so the
         // previous y cancels out.
         float offset = scene.player.y + this.slot * 40 - this.y;
         this.x = scene.player.x - 2.0F;
         this.y = offset + 40.0F + this.y;
      } else {
         this.y += 40.0F;
      }

   }

   private void moveByKind(PlayScene scene) {
      switch(this.kind) {
      case 34:
      case 35:
      case 36:
         // after 60 ticks aim at the player and triple the speed
         if(this.tickCount == 60) {
            double deltaX = this.x - scene.player.x;
            // With the player straight below (dx 0, dy negative), atan2 gives -90, and adding 270
            // gives 180, which raises y. With the player to the right, the result is 180 + 270 =
            // 450, mod 360 = 90, which raises x.
            this.angle = (Math.atan2(this.y - scene.player.y, deltaX) * 180.0 / Math.PI + 270.0) % 360.0;
            // The speed triples once, since tickCount only grows.
            this.speed *= 3;
         }

         this.x = (float)(this.x + this.speed * Math.sin(this.angle * Math.PI / 180.0));
         this.y = (float)(this.y - this.speed * Math.cos(this.angle * Math.PI / 180.0));
         break;
      default:
         this.distanceMoved += this.speed;
         // The shift divides by 16384, rounding down, so table values act as fixed point with 14
         // fraction bits: distance 10 and a table value of 8192 give 5. The y term is subtracted,
         // matching the sign used by the other movers.
         this.x = this.startX + (this.distanceMoved * TrigTable.cos((int)this.angle) >> 14);
         this.y = this.startY - (this.distanceMoved * TrigTable.sin((int)this.angle) >> 14);
      }

   }

   private void aimAtPlayer(PlayScene scene) {
      double deltaX;
      double deltaY;
      // The heading is fixed on the first call only, and later calls fly straight on it, so this
      // is an aimed shot, not a homing one.
      if(!this.started) {
         this.started = true;
         if(scene.player.isVisible() && this.steps < this.maxSteps) {
            deltaX = this.x - scene.player.x;
            deltaY = this.y - scene.player.y;
            this.angle = (270.0 + Math.atan2(deltaY, deltaX) * 180.0 / Math.PI) % 360.0;
            // When already within speed of the player on both axes, the projectile holds position
            // for this step.
            if(Math.abs(deltaX) > this.speed || Math.abs(deltaY) > this.speed) {
               this.x = (float)(this.x + this.speed * Math.sin(this.angle * Math.PI / 180.0));
               this.y = (float)(this.y - this.speed * Math.cos(this.angle * Math.PI / 180.0));
            }

            ++this.steps;
         } else {
            this.x = (float)(this.x + this.speed * Math.sin(this.angle * Math.PI / 180.0));
            this.y = (float)(this.y - this.speed * Math.cos(this.angle * Math.PI / 180.0));
         }
      } else {
         this.x = (float)(this.x + this.speed * Math.sin(this.angle * Math.PI / 180.0));
         this.y = (float)(this.y - this.speed * Math.cos(this.angle * Math.PI / 180.0));
      }

      // Rotation is heading plus 180, reduced mod 360 by setRotation: heading 270 gives 450,
      // stored as 90.
      this.setRotation((int)this.angle + 180);
   }

   private void aimAtEnemy(PlayScene scene) {
      float targetY = 0.0F;
      if(!this.started) {
         this.started = true;
         // The target is taken once; the heading then stays fixed even if the target moves or
         // dies.
         this.targetRef = this.findTargetIndex();
         if(this.targetRef[1] == -1) {
            // With no living enemy, the heading is 180, which adds speed to y.
            this.angle = 180.0;
            this.x = (float)(this.x + this.speed * Math.sin(this.angle * Math.PI / 180.0));
            this.y = (float)(this.y - this.speed * Math.cos(this.angle * Math.PI / 180.0));
         } else {
            float targetX;
            // Group codes follow findTargetIndex's search order: 0 is enemyGroup3, 1 is
            // enemyGroup2 and 2 is enemyGroup0.
            switch(this.targetRef[0]) {
            case 0:
               targetX = ((Actor)Globals.enemyGroup3.getActors().get(this.targetRef[1])).x;
               targetY = ((Actor)Globals.enemyGroup3.getActors().get(this.targetRef[1])).y;
               break;
            case 1:
               targetX = ((Actor)Globals.enemyGroup2.getActors().get(this.targetRef[1])).x;
               targetY = ((Actor)Globals.enemyGroup2.getActors().get(this.targetRef[1])).y;
               break;
            case 2:
               targetX = ((Actor)Globals.enemyGroup0.getActors().get(this.targetRef[1])).x;
               targetY = ((Actor)Globals.enemyGroup0.getActors().get(this.targetRef[1])).y;
               break;
            default:
               targetX = 0.0F;
            }

            double deltaX = this.x - targetX;
            double deltaY = this.y - targetY;
            this.angle = (270.0 + Math.atan2(deltaY, deltaX) * 180.0 / Math.PI) % 360.0;
            if(Math.abs(deltaX) > this.speed || Math.abs(deltaY) > this.speed) {
               this.x = (float)(this.x + this.speed * Math.sin(this.angle * Math.PI / 180.0));
               this.y = (float)(this.y - this.speed * Math.cos(this.angle * Math.PI / 180.0));
            }
         }
      } else {
         this.x = (float)(this.x + this.speed * Math.sin(this.angle * Math.PI / 180.0));
         this.y = (float)(this.y - this.speed * Math.cos(this.angle * Math.PI / 180.0));
      }

      this.setRotation((int)this.angle + 180);
   }

   private void homeOnPlayer(PlayScene scene) {
      // Steers a few degrees each tick instead of snapping to the heading, and hides the
      // projectile when the player is not visible.
      if(scene.player.isVisible() && this.steps < this.maxSteps) {
         double deltaX = this.x - scene.player.x;
         double deltaY = this.y - scene.player.y;
         double heading = (270.0 + Math.atan2(deltaY, deltaX) * 180.0 / Math.PI) % 360.0;
         // turn is the difference from angle to heading folded into 0..360, so the shorter way
         // round is chosen. Example: angle 350 and heading 10 give -340 % 360 = -340, plus 360 =
         // 20, so direction is +1 and the angle steps to 352 with turnStep 2.
         double turn = ((heading - this.angle) % 360.0 + 360.0) % 360.0;
         double direction = turn <= 180.0?1.0D:-1.0D;
         // faster projectiles may turn further per tick
         double turnStep = 2.0D;
         // Speed 4 turns 3 degrees, speed 5 or more turns 4, and slower projectiles turn 2.
         if(this.speed > 3) {
            turnStep = 3.0D;
         }

         if(this.speed > 4) {
            turnStep = 4.0D;
         }

         // No turn happens once the angle is within one step of the heading, so it does not swing
         // back and forth past it.
         if(turn < 180.0 && turn > turnStep || turn > 180.0 && 360.0 - turn > turnStep) {
            this.angle += turnStep * direction;
         }

         if(Math.abs(deltaX) > this.speed || Math.abs(deltaY) > this.speed) {
            this.x = (float)(this.x + this.speed * Math.sin(this.angle * Math.PI / 180.0));
            this.y = (float)(this.y - this.speed * Math.cos(this.angle * Math.PI / 180.0));
         }

         // steps is 0 only on the first tracked step, so the sound plays once per flight.
         if(this.steps <= 0) {
            MusicPlayer.playSfx((Sound)Globals.sounds.get(this.soundKey));
         }

         ++this.steps;
      } else {
         this.setVisible(false);
      }

      this.setRotation((int)this.angle + 180);
      this.leaveTail(scene, 2);
   }

   private void homeOnEnemy(PlayScene scene) {
      // Follows the stored target while it has hp left, turning at a fixed 4 degrees per tick.
      if(this.target != null && this.target.hp > 0) {
         float targetX = this.target.x;
         float targetY = this.target.y;
         double deltaX = this.x - targetX;
         double deltaY = this.y - targetY;
         double heading = (270.0 + Math.atan2(deltaY, deltaX) * 180.0 / Math.PI) % 360.0;
         double turn = ((heading - this.angle) % 360.0 + 360.0) % 360.0;
         double turnStep = 4.0D;
         if(turn < 180.0 && turn > turnStep || turn > 180.0 && 360.0 - turn > turnStep) {
            double direction = turn <= 180.0?1.0D:-1.0D;
            this.angle += turnStep * direction;
         }

         if(Math.abs(deltaX) > this.speed || Math.abs(deltaY) > this.speed) {
            this.x = (float)(this.x + this.speed * Math.sin(this.angle * Math.PI / 180.0));
            this.y = (float)(this.y - this.speed * Math.cos(this.angle * Math.PI / 180.0));
         }
      } else {
         // Without a live target, the projectile flies straight and searches again; steering
         // toward a found unit starts on the next tick.
         this.x = (float)(this.x + this.speed * Math.sin(this.angle * Math.PI / 180.0));
         this.y = (float)(this.y - this.speed * Math.cos(this.angle * Math.PI / 180.0));
         this.target = this.findFirstLiveEnemy();
      }

      this.setRotation((int)this.angle + 180);
      // Limit 1 makes a tail every third call: the timer goes 0, 1, 2, and then 2 > 1 resets it.
      this.leaveTail(scene, 1);
   }

   private void killIfOffscreen() {
      // Anything outside x -20..500 or y -80..800 is hidden, which frees its pool slot for spawn.
      if(this.x < -20.0F || this.x > 500.0F || this.y < -80.0F || this.y > 800.0F) {
         this.setVisible(false);
      }

   }

   /**
    * Uses the same search order as findTargetIndex, but returns the unit itself instead of its
    * position in a group.
    */
   private Unit findFirstLiveEnemy() {
      int index;
      Unit unit;
      for(index = 0; index < Globals.enemyGroup3.getActors().size(); ++index) {
         unit = (Unit)Globals.enemyGroup3.getActors().get(index);
         if(unit.isVisible() && unit.hp > 0) {
            return unit;
         }
      }

      for(index = 0; index < Globals.enemyGroup2.getActors().size(); ++index) {
         unit = (Unit)Globals.enemyGroup2.getActors().get(index);
         if(unit.isVisible() && unit.hp > 0) {
            return unit;
         }
      }

      for(index = 0; index < Globals.enemyGroup0.getActors().size(); ++index) {
         unit = (Unit)Globals.enemyGroup0.getActors().get(index);
         if(unit.isVisible() && unit.hp > 0) {
            return unit;
         }
      }

      return null;
   }

   public void step(PlayScene scene) {
      // tickCount rises before the path runs, so moveByKind sees 60 on the sixtieth call. The
      // offscreen check below runs after every path, including for mode values that skip movement.
      ++this.tickCount;
      switch(this.pathType) {
      case -3:
         this.formationStep(scene);
         break;
      case -2:
         switch(this.mode) {
         case 0:
            this.homeOnEnemy(scene);
            break;
         case 1:
            this.homeOnPlayer(scene);
         }
         break;
      case -1:
         switch(this.mode) {
         case 0:
            this.aimAtEnemy(scene);
            break;
         case 1:
            this.aimAtPlayer(scene);
         }
         break;
      default:
         this.moveByKind(scene);
      }

      this.killIfOffscreen();
   }

   // returns {stage number, index in that stage} of the first living unit, or {-1, -1}
   public int[] findTargetIndex() {
      // Returns a fresh array on each call, so the caller can keep it.
      int[] result = new int[]{-1, -1};

      int index;
      Unit unit;
      for(index = 0; index < Globals.enemyGroup3.getActors().size(); ++index) {
         unit = (Unit)Globals.enemyGroup3.getActors().get(index);
         if(unit.isVisible() && unit.hp > 0) {
            result[0] = 0;
            result[1] = index;
            return result;
         }
      }

      for(index = 0; index < Globals.enemyGroup2.getActors().size(); ++index) {
         unit = (Unit)Globals.enemyGroup2.getActors().get(index);
         if(unit.isVisible() && unit.hp > 0) {
            result[0] = 1;
            result[1] = index;
            return result;
         }
      }

      for(index = 0; index < Globals.enemyGroup0.getActors().size(); ++index) {
         unit = (Unit)Globals.enemyGroup0.getActors().get(index);
         if(unit.isVisible() && unit.hp > 0) {
            result[0] = 2;
            result[1] = index;
            return result;
         }
      }

      return result;
   }
}
