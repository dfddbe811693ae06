package app.game.entity;

import game.Globals;
import game.PlayScene;
import app.render.AnimatedSprite;
import util.MusicPlayer;
import util.TrigTable;

import java.util.Vector;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Enemy unit. A role.bin template is cloned for every script spawn. params holds the fire and
 * move data: {fire interval, bullet template, bullet speed, barrage index, move speed}.
 */
public abstract class Unit extends AnimatedSprite {
   public int spawnFrame;
   /** Whether the unit fires at all. */
   public boolean active;
   public int group;
   /** Pickup kind dropped on death (FrameSet.kind); -1 drops nothing. */
   public int pickupKind;
   /** Sound file played when the unit appears, "" for none. */
   public String soundFile;
   public Sound sound;
   public byte explosionKind;
   public int hp;
   public int scoreValue;
   public boolean boss;
   public int[] params;
   public int[][] hitboxes;
   public boolean dying;
   protected int ticks;
   private Vector path;
   private int point;
   protected float vx;
   protected float vy;

   protected Unit(String dir, TextureAtlas atlas, String name) {
      super(dir, atlas, name);
      this.restart();
   }

   /** Path points are int[] {x, y}; without a path the unit flies straight down. */
   public void setPath(Vector path) {
      this.path = path;
      this.vy = -this.params[4];
   }

   public void update(PlayScene scene) {
      if(this.ticks++ == 0) {
         MusicPlayer.playSfx(this.sound);
      }

      this.move(scene);
      this.tick();
      if(this.active && this.y < 800.0F && this.ticks % this.params[0] == 0) {
         this.fire(scene);
      }

      if(this.x < -120.0F || this.x > 600.0F || this.y < -120.0F || this.y > 1100.0F) {
         this.setVisible(false);
      }
   }

   /**
    * Heads for the next path point at the move speed. Past the last point it keeps its heading,
    * except a boss, which stays there and sways sideways.
    */
   protected void move(PlayScene scene) {
      if(this.point < this.path.size()) {
         int[] target = (int[])this.path.elementAt(this.point);
         float dx = target[0] - this.x;
         float dy = target[1] - this.y;
         float distance = (float)Math.sqrt(dx * dx + dy * dy);
         if(distance <= this.params[4]) {
            ++this.point;
         } else {
            this.vx = dx * this.params[4] / distance;
            this.vy = dy * this.params[4] / distance;
         }
      } else if(this.boss) {
         this.vx = TrigTable.cos(this.ticks * 3) * 2 / 16384.0F;
         this.vy = 0.0F;
      }

      this.x += this.vx;
      this.y += this.vy;
   }

   protected abstract void fire(PlayScene scene);

   /** Adds one enemy bullet of this role's template to the enemy bullet group. */
   protected void shoot(int angle, int speed, int mode, int pathType, int kind) {
      Globals.enemyBulletGroup.addActor(Projectile.spawn(kind, this.params[1], this.x, this.y, angle, speed, mode, pathType));
   }

   /** Fires this role's barrage: one straight bullet per grid row {angle offset, speed}, turned by angle. */
   protected void barrage(int angle) {
      int[][] grid = Globals.barrages[this.params[3]].grid;
      for(int i = 0; i < grid.length; ++i) {
         this.shoot(angle + grid[i][0], grid[i][1], 0, 0, -1);
      }
   }

   /** Straight-line angle towards the player (0 right, 90 down, 270 up). */
   protected int aimAngle(PlayScene scene) {
      return (int)Math.toDegrees(Math.atan2(this.y - scene.player.y, scene.player.x - this.x));
   }

   public void kill() {
      this.dying = true;
      this.setVisible(false);
   }

   public void onRemove() {
      this.release();
   }

   /** Stops the unit's own sound. */
   public void release() {
      MusicPlayer.stopSfx(this.sound);
   }
}
