/*
 * Holds the shared game state as static fields: actor groups by role, template and pool arrays,
 * asset directory paths, and the starting bomb, health and life values. init runs once at startup
 * and plays the title music. It then picks those values from GameConfig.quality and chooses the
 * texture filter from the screen width. Last, it loads the saved settings, the assets when needed,
 * and the first-start flag.
 */
package game;

import app.achievement.GameAssets;
import app.game.entity.BarrageData;
import app.game.entity.EffectData;
import app.game.entity.FrameSet;
import app.game.entity.PooledEffect;
import app.game.entity.Projectile;
import app.game.map.FlyingSprite;
import app.game.map.RegionActor;
import app.render.BatchSpriteRenderer;
import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import util.MusicPlayer;

import java.util.HashMap;

public class Globals {

	public static Group enemyGroup0;
	public static Group enemyGroup1;
	public static Group enemyGroup2;
	public static Group slowFlyerGroup;
	public static Group enemyGroup3;
	public static Group playerBulletGroup;
	public static Group enemyBulletGroup;
	public static Group tailEffectGroup;
	public static Group playerGroup;
	public static Group explosionGroup;
	public static Group pickupGroup;
	public static Group fastFlyerGroup;
	public static Projectile[] bulletTemplates;
	public static BarrageData[] barrages;
	public static FrameSet[] pickupTemplates;
	public static EffectData[] effectTemplates;
	public static Projectile[] bulletPool;
	public static FrameSet[] pickupPool;
	public static EffectData[] effectPool;
	public static PooledEffect[] tailEffectPool;
	public static FlyingSprite[] flyerPool;
	public static RegionActor[] regionActorPool;
	public static String sizeDir;
	public static int startBombs;
	public static float maxHealth;
	public static float maxLives;
	public static int boardHeight;
	public static int shakeOffset;
	public static boolean loaded;
	public static boolean running = true;
	public static BatchSpriteRenderer gameWorld; // 游戏世界
	public static String logoDir = "data/logo/";
	public static String dataDir = "data/data/";
	public static String imageDir = "data/images/";
	public static String mapDir = "data/map/";
	public static String fontDir = "data/fonts/";
	public static String musicDir = "data/audio/music/";
    public static String sfxDir = "data/audio/sfx/";
    /**
     * These paths are built from imageDir when the class loads, so a later change to imageDir does
     * not move them.
     */
    public static String uiDir = imageDir + "ui/";
    public static String effectDir = imageDir + "effect/";
    public static String playerDir = imageDir + "player/";
    public static String enemyDir = imageDir + "enemy/";
    public static String itemDir = imageDir + "item/";
    public static String bulletDir = imageDir + "bullet/";
    public static String titleMusic = "title.ogg";
	/**
	 * Prefs.saveRank stores minLevel and Prefs.loadRank restores it.
	 */
	public static byte minLevel = (byte) 1;
	public static byte maxLevel = (byte) 6;
	public static float bombDamage = 600;

	/**
	 * These are raw maps; sounds is looked up by file name, as MessageManager does with
	 * "message.mp3", and callers cast the result.
	 */
	public static HashMap roleTemplates = new HashMap();
	public static HashMap sounds = new HashMap();

	/**
	 * Must run before the first screen is built, since it fills the bomb, health and life values and
	 * loads saved settings that screens read.
	 */
	public static void init() {
		// Assets come from the 480x800 folder whatever the display size.
		sizeDir = "480x800/";
		MusicPlayer.playMusic(titleMusic);
		
      // Example: quality 3 gives 3 bombs, 100 health and 4 lives, while quality 1 gives 6, 120 and
      // 6.
      switch (GameConfig.quality){
      case 2:
      case 3:
          startBombs = 3;
          maxHealth = 100;
          maxLives = 4;
          break;
      case 4:
          startBombs = 3;
          maxHealth = 100;
          maxLives = 4;
          break;
      default:
          startBombs = 6;
          maxHealth = 120;
          maxLives = 6;
      }
      // Displays 480 pixels wide or less use nearest filtering; wider ones use linear.
      if(Gdx.graphics.getWidth() <= 480){
          GameConfig.textureFilter = "Nearest";
      }
      else {
          GameConfig.textureFilter = "Linear";
      }
      // Settings load after the quality switch, so a stored control mode or volume does not change
      // the bomb, health and life values chosen above.
      Prefs.loadSettings();
      // All assets load here only when starting at the menu or when running on desktop; otherwise
      // this call does not load them.
      if (GameConfig.screenMode == 0 || Gdx.app.getType() == ApplicationType.Desktop){
          GameAssets.getInstance().loadAll();
      }
      Prefs.loadFirstStart();
	}
}
