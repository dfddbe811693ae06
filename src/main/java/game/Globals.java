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
import com.badlogic.gdx.d.a.e;
import util.MusicPlayer;

import java.util.HashMap;

public class Globals {

	public static e enemyGroup0;
	public static e enemyGroup1;
	public static e enemyGroup2;
	public static e slowFlyerGroup;
	public static e enemyGroup3;
	public static e playerBulletGroup;
	public static e enemyBulletGroup;
	public static e tailEffectGroup;
	public static e playerGroup;
	public static e explosionGroup;
	public static e pickupGroup;
	public static e fastFlyerGroup;
	public static Projectile[] enemySprites;
	public static BarrageData[] playerFrames;
	public static FrameSet[] numberFrames; // 数字
	public static EffectData[] enemyAnims;
	public static Projectile[] bossSprites;
	public static FrameSet[] effectFrames; // 效果
	public static EffectData[] effectAnims;
	public static PooledEffect[] effectPool; // 英雄
	public static FlyingSprite[] itemTypes;
	public static RegionActor[] levelManagers;
	public static String sizeDir;
	public static int spawnCount;
	public static float spawnDistance;
	public static float maxSpeed;
	public static int spawnTimer;
	public static int spawnTick;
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
    public static String uiDir = imageDir + "ui/";
    public static String effectDir = imageDir + "effect/";
    public static String playerDir = imageDir + "player/";
    public static String enemyDir = imageDir + "enemy/";
    public static String itemDir = imageDir + "item/";
    public static String bulletDir = imageDir + "bullet/";
    public static String titleMusic = "title.ogg";
	public static byte minLevel = (byte) 1;
	public static byte maxLevel = (byte) 6;
	public static float worldHeight = 600;

	public static HashMap soundCache = new HashMap();
	public static HashMap sounds = new HashMap();

	/**
	 * Must run before the first screen is built, since it fills the spawn tuning and loads saved
	 * settings that screens read.
	 */
	public static void init() {
		sizeDir = "480x800/";
		MusicPlayer.playMusic(titleMusic);
		
      switch (GameConfig.quality){
      case 2:
      case 3:
          spawnCount = 3;
          spawnDistance = 100;
          maxSpeed = 4;
          break;
      case 4:
          spawnCount = 3;
          spawnDistance = 100;
          maxSpeed = 4;
          break;
      default:
          spawnCount = 6;
          spawnDistance = 120;
          maxSpeed = 6;
      }
      // Screens 480 pixels wide or less use Nearest filtering; anything wider uses Linear.
      if(com.badlogic.gdx.g.b.c() <= 480){
          GameConfig.textureFilter = "Nearest";
      }
      else {
          GameConfig.textureFilter = "Linear";
      }
      // Settings load after the quality switch, so a stored control mode or volume does not change
      // the spawn values chosen above.
      Prefs.loadSettings();
      // Assets load here only for screen mode 0 or on desktop; other modes rely on their splash
      // screens.
      if (GameConfig.screenMode == 0 || com.badlogic.gdx.g.a.b() == com.badlogic.gdx.b_2.Desktop){
          GameAssets.getInstance().loadAll();
      }
      Prefs.loadFirstStart();
	}
}
