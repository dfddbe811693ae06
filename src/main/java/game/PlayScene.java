/*
 * Runs one level of a vertically scrolling shooter. enter builds the shared actor groups, object
 * pools, tile map, camera, stage script, player, enemy templates read from role.bin, and the
 * overlay screens. update then drives a state machine. In STATE_PLAY each frame handles death and
 * level end, scrolls the camera and runs the stage script, resolves collisions, updates and prunes
 * every actor group, and handles double-tap bombs, shake, time warp and achievements. Other
 * classes read and set the public fields and the Globals groups, and an active time warp makes
 * most updates skip frames through shouldSkipFrame.
 */
package game;

import app.achievement.GameAssets;
import app.achievement.MenuScreen;
import app.game.entity.DefaultEnemy;
import app.game.entity.EffectData;
import app.game.entity.EnemyKind1;
import app.game.entity.EnemyKind10;
import app.game.entity.EnemyKind11;
import app.game.entity.EnemyKind12;
import app.game.entity.EnemyKind13;
import app.game.entity.EnemyKind14;
import app.game.entity.EnemyKind2;
import app.game.entity.EnemyKind3;
import app.game.entity.EnemyKind4;
import app.game.entity.EnemyKind5;
import app.game.entity.EnemyKind6;
import app.game.entity.EnemyKind7;
import app.game.entity.FrameSet;
import app.game.entity.PlayerShip;
import app.game.entity.PooledEffect;
import app.game.entity.Projectile;
import app.game.entity.Unit;
import app.game.hud.GameHud;
import app.game.hud.ResultOverlay;
import app.game.map.BombRing;
import app.game.map.EffectManager;
import app.game.map.FlyingSprite;
import app.game.map.RegionActor;
import app.game.screen.ReviveDialog;
import app.pause.PauseMenu;
import app.render.BatchSpriteRenderer;
import app.shop.ui.ResultScreen;
import app.shop.ui.ItemShopDialog;
import game.stage.StageData;
import util.MusicPlayer;
import util.ScreenConfig;
import util.Utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.tiled.TileAtlas;
import com.badlogic.gdx.graphics.g2d.tiled.TileMapRenderer;
import com.badlogic.gdx.graphics.g2d.tiled.TiledLoader;
import com.badlogic.gdx.graphics.g2d.tiled.TiledMap;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleTo;
import com.badlogic.gdx.scenes.scene2d.actions.Sequence;
import com.norrilix.jon.plane.AirCombatGame;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * A screen over a fixed 480 by 800 stage. It holds per-level play state and reaches actors only
 * through the static groups in Globals.
 */
public final class PlayScene extends BaseScreen {

	public PlayerShip player;
	public MessageManager messages;
	/**
	 * Frames since the last bullet hit. checkCollisions raises it once per frame, a hit sets it
	 * back to 0, and updateComboCounter ends the combo once it passes 10.
	 */
	byte comboIdleFrames;
	/**
	 * Limits combo growth to one step per frame, however many bullets connect in that frame.
	 */
	boolean hitThisFrame;
	/**
	 * Camera shake is on while this is true. shakeTimes holds the shake steps still to run, and
	 * the current offset lives in Globals.shakeOffset.
	 */
	public boolean shaking;
	public int shakeTimes;
	public int shakeAmplitude;
	public boolean timeWarpActive;
	byte shakeIdle;
	/**
	 * Frames spent in the current shake step. A step moves the camera twice and ends on its third
	 * frame.
	 */
	byte shakeStep;
	private int maxCombo;
	/**
	 * Highest y the camera centre scrolls to. updateShake shifts it together with the camera so
	 * the cap follows the shake.
	 */
	private int cameraLimit;
	private EffectManager effectManager;
	private StageLoader stageLoader;
	private BombRing bombEffect;
	private TileMapRenderer mapRenderer;
	private TiledMap tiledMap;
	private TileAtlas tileAtlas;
	private OrthographicCamera camera;
	/**
	 * Frames counted between each one-step drop of scrollSpeed once the speed-up time has run out.
	 */
	private int slowdownTicks;
	/**
	 * Frames counted after the level is won, or after lives reach zero, to time the exit animation
	 * or the revive dialog.
	 */
	private int endTimer;
	/**
	 * Holds the first touch of a possible double tap: its time and, in touchPoint, its screen
	 * position.
	 */
	private boolean tapPending;
	private long tapTime;
	/**
	 * Time of the last coin sound, so that coin pickups close together play at most one sound per
	 * 100 ms.
	 */
	private long lastCoinSoundTime;
	/**
	 * While true, enemy bullets still hit and are spent but take no health. updateHurtFlash clears
	 * it after about 11 frames.
	 */
	private boolean hurtFlash;
	private int hurtFlashTimer;
	/**
	 * Frames left at the boosted scrollSpeed that setSpeed set, before the speed starts to decay.
	 */
	private int speedupTimer;
	/**
	 * Frames left in the time warp. The same count drives the skip pattern in shouldSkipFrame.
	 */
	private int timeWarpFrames;
	/**
	 * One of the STATE_ constants. It is normally changed through setState, which also calls
	 * AirCombatGame.checkConfig.
	 */
	public byte state;
	/**
	 * enter starts it at GameConfig.coinTotal. It rises only on camera updates that are not
	 * skipped, so it stops during warp frames, and checkTutorialTrigger compares it for equality.
	 */
	public int frameCount; 
    public int score;
    public int combo;
    public int enemyTotal;
    public int killCount;
    /**
     * Set when a boss registers. endGame turns it into the elapsed milliseconds, which achievement
     * 9 tests against 45 seconds.
     */
    public long startTime; 
	public boolean gameOver;
	public boolean paused; 
    public boolean newScoreShown;
    public boolean skillUsed;
    public GameHud hudLayer;
    public PauseMenu pauseMenu;
    public app.game.screen.GameOverMenu gameOverScreen; // game over
    /**
     * Static flag polled in STATE_REVIVE. Once it is set, the next update calls resumeGame.
     */
    public static boolean resumeRequested;
    public ReviveDialog reviveDialog;
    public ItemShopDialog itemShop;
    public ResultOverlay clearScreen;
    
    public ResultScreen tutorialScreen;
    /**
     * These final fields are set from constant values, so Java treats them as constant
     * expressions, which lets update, render and handleBack use them as switch labels.
     */
    public final byte STATE_PLAY = 0;
    public final byte STATE_PAUSE = 1;
     public final byte STATE_GAME_OVER = 3;
     public final byte STATE_CLEAR = 4;
     public final byte STATE_TUTORIAL = 5;
     public final byte STATE_REVIVE = 6;
     public final byte STATE_SHOP = 7;

	 /**
	  * When false the camera neither scrolls nor decays its speed, but the stage script and
	  * frameCount still advance.
	  */
	 public boolean rampEnabled = true;
	
	/**
	 * Lower bounds of the three score ranges used for achievements 1, 3 and 7.
	 */
	private final int scoreTier1=2000;
	private final int scoreTier2=20000;
	private final int scoreTier3=50000;
	/**
	 * A second touch counts as a double tap only within 400 ms of the first, and less than 80
	 * pixels from it on each axis.
	 */
	private final long doubleTapWindow=400;
	private final int doubleTapRadius=80;
	private int [] touchPoint=new int[2];
	/**
	 * Pixels the camera rises per non-skipped frame while below cameraLimit.
	 */
	public int scrollSpeed=1;
    /**
     * Length of a time warp in frames, passed to startTimeWarp by useTimeWarp.
     */
    private final int timeWarpFrameCount=150;
    private final int shotInterval=5;

	public PlayScene(BaseGame root) {
		super(new Stage(480.0F, 800.0F,
				true), root, new ScreenConfig());
		setInputEnabled(true);
	}

	 
	/**
	 * Updates the four enemy groups in the same way. During a time warp a unit acts only on frames
	 * that shouldSkipFrame(5) lets through. Dead units are still pruned on every frame, and i is
	 * stepped back after each removal because the next actor moves into the removed slot.
	 */
	private void updateSprites() {
		for (int i = 0; i < Globals.enemyGroup0.getActors().size(); i++) {
			Unit unit = (Unit) Globals.enemyGroup0.getActors().get(i);
			if (!shouldSkipFrame(5)) {
				unit.update(this);
			}
			if (!unit.isAlive()) {
				unit.onRemove();
				Globals.enemyGroup0.removeActor(unit);
				i--;
			}
		}

		for (int i = 0; i < Globals.enemyGroup1.getActors().size(); i++) {
			Unit enemy = (Unit) Globals.enemyGroup1.getActors().get(i);
			if (!shouldSkipFrame(5)) {
				enemy.update(this);
			}
			if (!enemy.isAlive()) {
				enemy.onRemove();
				Globals.enemyGroup1.removeActor(enemy);
				i--;
			}
		}

		for (int i = 0; i < Globals.enemyGroup2.getActors().size(); i++) {
			Unit unit = (Unit) Globals.enemyGroup2.getActors().get(i);
			if (!shouldSkipFrame(5)) {
				unit.update(this);
			}
			if (!unit.isAlive()) {
				unit.onRemove();
				Globals.enemyGroup2.removeActor(unit);
				i--;
			}
		}

		for (int i = 0; i < Globals.enemyGroup3.getActors().size(); i++) {
			Unit unit = (Unit) Globals.enemyGroup3.getActors().get(i);
			if (!shouldSkipFrame(5)) {
				unit.update(this);
			}
			if (!unit.isAlive()) {
				unit.onRemove();
				Globals.enemyGroup3.removeActor(unit);
				i--;
			}
		}
	}

	/**
	 * Walks both bullet lists from the end, so a removal never shifts an actor that has not been
	 * visited yet. Player bullets advance every other frame under warp, and enemy bullets one
	 * frame in five.
	 */
	private void updateBullets() {
		boolean deadMet = false;
		int slot = 0;

		for (int i = Globals.playerBulletGroup.getActors().size() - 1; i >= 0; i--) {
			Projectile bullet = (Projectile) Globals.playerBulletGroup.getActors().get(i);
			if (!shouldSkipFrame(2)) {
				// Bullets with pathType -3 get consecutive slots in visit order, and once a dead
				// one is met, every later one is killed too. Example: with -3 bullets at indexes
				// 4, 2 and 1 and index 2 dead, the slots are 0, 1 and 2, and index 1 is set dead.
				if (bullet.pathType == -3) {
					if (deadMet) {
						bullet.setAlive(false);
					} else if (!bullet.isAlive()) {
						deadMet = true;
					}
					bullet.slot = slot;
					slot++;
				}
				bullet.advance(this);
			}
			if (!bullet.isAlive()) {
				Globals.playerBulletGroup.removeActor(bullet);
			}
		}

		for (int i = Globals.enemyBulletGroup.getActors().size() - 1; i >= 0; i--) {
			Projectile bullet = (Projectile) Globals.enemyBulletGroup.getActors().get(i);
			if (!shouldSkipFrame(5)) {
				bullet.advance(this);
			}
			if (!bullet.isAlive()) {
				Globals.enemyBulletGroup.removeActor(bullet);
			}
		}

	}

	/**
	 * Only prunes tail effects that report inactive. Nothing here advances them, and j is stepped
	 * back after each removal.
	 */
	private void removeDeadEffects() { 
		for (int j = 0; j < Globals.tailEffectGroup.getActors().size(); j++) { 
			PooledEffect pooledEffect = (PooledEffect) Globals.tailEffectGroup
					.getActors().get(j);

			if (!pooledEffect.isActive()) {
				Globals.tailEffectGroup.removeActor(pooledEffect);
				j--;
			}
		}

	}

	/**
	 * Pickups and explosions below follow the same pattern: they are updated one frame in five
	 * during warp and pruned once they are dead.
	 */
	private void updatePickups() {
		for (int i = 0; i < Globals.pickupGroup.getActors().size(); i++) {
			FrameSet pickup = (FrameSet) Globals.pickupGroup
					.getActors().get(i);
			if (!shouldSkipFrame(5)) {
				pickup.update(this);
			}
			if (!pickup.isAlive()) {
				Globals.pickupGroup.removeActor(pickup);
				i--;
			}
		} 
	}

	private void updateExplosions() {
		for (int i = 0; i < Globals.explosionGroup.getActors().size(); i++) {
			EffectData effect = (EffectData) Globals.explosionGroup.getActors()
					.get(i);
			if (!shouldSkipFrame(5)) {
				effect.tick();
			}
			if (!effect.isAlive()) {
				Globals.explosionGroup.removeActor(effect);
				i--;
			}
		} 
	}

	/**
	 * effectManager is null when the display is narrower than 480 pixels, see enter.
	 */
	private void updateOverlay() {
		if (!shouldSkipFrame(5)) {
			if (effectManager != null) {
				effectManager.update();
			}
		}
	}

	// a second touch close to the first one within the time window counts as a double tap
	private boolean isDoubleTap() {
		// A pending tap is dropped once 400 ms pass. Inside the window, a fresh touch within 80 px
		// on both axes returns true, and any other frame keeps waiting. Example: a first tap at
		// (100,500) and a second at (150,540) 300 ms later gives offsets of 50 and 40, so it is a
		// double tap.
		if (tapPending) {
			if ((System.currentTimeMillis() - tapTime) >= doubleTapWindow) {
				tapPending = false;
			} else if (!Gdx.input.justTouched()
					|| Math.abs(Gdx.input.getX() - touchPoint[0]) >= doubleTapRadius
					|| Math.abs(Gdx.input.getY() - touchPoint[1]) >= doubleTapRadius) {
			} else {
				tapPending = false;
				return true;
			}
		} else if (Gdx.input.justTouched()
				&& Math.abs(Gdx.input.getY() - stage.height()) < stage.height()
						- Globals.boardHeight) {
			touchPoint[0] = Gdx.input.getX();
			touchPoint[1] = Gdx.input.getY();
			tapTime = System.currentTimeMillis();
			tapPending = true;
		}
		return false;
	}

	/**
	 * The combo idle counter is raised before any hit can reset it. Player bullets are tested
	 * against groups 3, 2 and 0 in that order, while group 1 is never hit here or by bombs. A
	 * bullet spent on an earlier enemy is skipped for the rest.
	 */
	private void checkCollisions() {
		comboIdleFrames++;
		hitThisFrame = false;

		// player bullets vs enemies
		for (int bulletIdx = 0; bulletIdx < Globals.playerBulletGroup.getActors().size(); bulletIdx++) {
			Projectile bullet = (Projectile) Globals.playerBulletGroup.getActors().get(bulletIdx);

			// vs group 3
			for (int enemyIdx = 0; enemyIdx < Globals.enemyGroup3.getActors().size(); enemyIdx++) {
				bulletHitsEnemy(bullet,
						(Unit) Globals.enemyGroup3.getActors().get(enemyIdx));
			}

			// vs group 2
			for (int enemyIdx = 0; enemyIdx < Globals.enemyGroup2.getActors().size(); enemyIdx++) {
				bulletHitsEnemy(bullet,
						(Unit) Globals.enemyGroup2.getActors().get(enemyIdx));
			}

			// vs group 0
			for (int enemyIdx = 0; enemyIdx < Globals.enemyGroup0.getActors().size(); enemyIdx++) {
				bulletHitsEnemy(bullet,
						(Unit) Globals.enemyGroup0.getActors().get(enemyIdx));
			}
		}

		// enemy bullets vs player
		for (int bulletIdx = 0; bulletIdx < Globals.enemyBulletGroup.getActors().size(); bulletIdx++) {
			Projectile bullet = (Projectile) Globals.enemyBulletGroup.getActors().get(bulletIdx);
			// Enemy bullets are tested even while shielded, because onPlayerHit spends a bullet
			// that hits a shielded ship without doing damage.
			if (!gameOver && player.isAlive()) {
				onPlayerHit(bullet);
			}
		}

		// enemy collision vs player
		if (!gameOver && !player.shielded && player.isAlive()) {
			for (int enemyIdx = 0; enemyIdx < Globals.enemyGroup3.getActors().size(); enemyIdx++) {
				onEnemyCollide((Unit) Globals.enemyGroup3.getActors().get(enemyIdx));
			}
		}

		// player vs pickups
		if (player.isAlive()) {
			for (int pickupIdx = 0; pickupIdx < Globals.pickupGroup.getActors().size(); pickupIdx++) {
				collectPickup((FrameSet) Globals.pickupGroup.getActors().get(pickupIdx));
			}
		}

		// combo reset logic
		updateComboCounter();

	}

	/**
	 * A combo ends on the 11th consecutive frame without a hit. Example: with a hit on frame 100,
	 * the counter reaches 11 on frame 111, and there combo is stored in maxCombo if it is higher
	 * and then set to 0.
	 */
	private void updateComboCounter() {
		if (comboIdleFrames > 10) {
			if (combo > maxCombo) {
				maxCombo = combo;
				Utils.debugLog("new maxCombo=" + maxCombo);
			}
			combo = 0;
		}
	}

	/**
	 * Runs when a boss dies. It sets gameOver so updateEndState plays the exit sequence, converts
	 * startTime into the boss fight's duration, and checks the cleared-level achievements before
	 * saving a higher score.
	 */
	private void endGame() {
		startTime = System.currentTimeMillis() - startTime;
		Utils.vibrate(1000);
		startShake(6, 10);
		gameOver = true;
		MusicPlayer.disposeMusic();
		checkAchievements(true);
		if (score > Prefs.loadScore()) {
			Prefs.saveScore(score);
		}
	}

	/**
	 * A warp of 150 frames counts down over 150 updates, and the 151st update ends it. It runs
	 * after everything else in the frame, so every update in a frame sees the same count.
	 */
	private void updateTimeWarp() {
		if (timeWarpActive) {
			if (timeWarpFrames <= 0) {
				timeWarpActive = false;
			} else {
				timeWarpFrames--;
			}
		}
	}

	/**
	 * Each shake step shifts the camera by the offset, flips the offset's sign and shifts it
	 * again, so the camera returns to where it was. The third frame closes the step. Example:
	 * startShake(6, 10) gives six steps of +10 then -10, which is 18 frames, and then the offset
	 * is cleared.
	 */
	private void updateShake() {
		if (shaking) {
			if (shakeStep >= 2) {
				shakeStep = 0;
				if (shakeTimes > 1) {
					shakeTimes--;
				} else {
					Globals.shakeOffset = 0;
					shaking = false;
				}
			} else {
				camera.position.y += Globals.shakeOffset;
				cameraLimit += Globals.shakeOffset;
				Globals.shakeOffset = -Globals.shakeOffset;
				shakeStep++;
				shakeIdle = 0;
			}
		}
	}

	/**
	 * Ids 8, 9 and any id outside 1 to 7 and 10 to 14 build a DefaultEnemy.
	 */
	private Unit createEnemy(int kindId, String dir, TextureAtlas atlas,
			String name) {
		Unit enemy;
		switch (kindId) {
		case 1: 
			enemy = new EnemyKind1(dir, atlas, name);
			break;
		case 2: 
			enemy = new EnemyKind2(dir, atlas, name);
			break;
		case 3: 
			enemy = new EnemyKind3(dir, atlas, name);
			break;
		case 4: 
			enemy = new EnemyKind4(dir, atlas, name);
			break;
		case 5: 
			enemy = new EnemyKind5(dir, atlas, name);
			break;
		case 6: 
			enemy = new EnemyKind6(dir, atlas, name);
			break;
		case 7: 
			enemy = new EnemyKind7(dir, atlas, name);
			break;
		case 10: 
			enemy = new EnemyKind10(dir, atlas, name);
			break;
		case 11: 
			enemy = new EnemyKind11(dir, atlas, name);
			break;
			
		case 12: 
			enemy = new EnemyKind12(dir, atlas, name);
			break;
			
		case 13: 
			enemy = new EnemyKind13(dir, atlas, name);
			break;
			
		case 14: 
			enemy = new EnemyKind14(dir, atlas, name);
			break; 
		default:
			enemy = new DefaultEnemy(dir, atlas, name);
			break;
		}

		return enemy;
	}

	/**
	 * Adds one pickup for every template whose kind matches typeId, passing the template's index.
	 * A kind with no template spawns nothing, and a kind shared by several templates spawns
	 * several pickups at the same point.
	 */
	private void spawnPickups(int typeId, float x, float y) {
		for (int i = 0; i < Globals.pickupTemplates.length; i++) {
			if (Globals.pickupTemplates[i].kind == typeId) {
				Globals.pickupGroup.addActor(FrameSet.obtain(
						i, x, y));
			}
		}
	}

	/**
	 * Groups 0 to 3 all add the same effect. Any other group adds no effect, but the sound from
	 * the effect template still plays.
	 */
	private void spawnExplosion(int typeId, float x, float y, int group) {
		switch (group) {
		case 0:
		case 1:
		case 2:
			Globals.explosionGroup.addActor(EffectData.obtain(typeId, x, y));
			break;
		case 3:
			Globals.explosionGroup.addActor(EffectData.obtain(typeId, x, y));
			break;
		}

		MusicPlayer
				.playSfx((Sound) Globals.sounds.get(Globals.effectTemplates[typeId].soundKey));
	}

	private void onPlayerHit(Projectile bullet) {
		// A bullet already spent (absorbed, or used on a hit) waits for removal and hurts no more.
		if (bullet.isAlive() && bullet.collidesWith(player)) {
			// While shielded the bullet is only spent. Otherwise health drops once per hurt flash
			// and is clamped at 0, e.g. 3 health hit for 5 becomes 0. The loss of a life happens
			// later in updateEndState.
			if (!player.shielded) {
				if (!hurtFlash) {
					player.health -= bullet.damage;
					if (player.health < 0) {
						player.health = 0;
					}
					hurtFlash = true;
				}
				if (player.health > 0) {
					MusicPlayer.playSfx((Sound) Globals.sounds
							.get("player_hurt.ogg"));
					Utils.vibrate(50);
				} else {
					spawnExplosion(3, player.x, player.y, 3);
					player.setAlive(false);
					startShake(6, 10);
					Utils.vibrate(1000);
				}
			}
			bullet.setAlive(false);
		}
	}

	/**
	 * A hit subtracts the bullet's damage. Example: hp 10 hit by damage 4 goes to 6 and 2 with a
	 * spark each time, then to -2, which kills the unit, scores it and drops its pickups. The
	 * spark is effect 5 for mode-0 bullets with pathType -2, and otherwise depends on weaponType:
	 * 0 gives 5, 1 gives 6, 2 gives 7, and any other type gives none.
	 */
	private void bulletHitsEnemy(Projectile bullet, Unit unit) {
		// Only enemies strictly between y 0 and 710 can be hit, so units that are off screen or
		// entering cannot be damaged. A bullet hits one enemy only: the first hit spends it.
		if (unit.y > 0 && unit.y < 720 - 10 && unit.isAlive()
				&& !unit.dying && bullet.isAlive()) {
			if (bullet.collidesWith(unit)) {
				unit.hp -= bullet.damage;
				if (unit.hp <= 0) {
					spawnExplosion(unit.explosionKind, unit.x,
							unit.y, unit.group);
					unit.kill();
					killCount++;
					score += unit.scoreValue;
					spawnPickups(unit.pickupKind, unit.x,
							unit.y);
					if (unit.boss) {
						endGame();
					}
				} else if (bullet.mode == 0 && bullet.pathType == -2) {
					spawnExplosion(5, bullet.x, bullet.y,
							unit.group);
				} else {
					switch (player.weaponType) {
					case 0:
						spawnExplosion(5, bullet.x, bullet.y,
								unit.group);
						break;

					case 1:
						spawnExplosion(6, bullet.x, bullet.y,
								unit.group);
						break;

					case 2:
						spawnExplosion(7, bullet.x, bullet.y,
								unit.group);
						break;
					}
				} 
				bullet.setAlive(false);
				if (!hitThisFrame) {
					hitThisFrame = true;
					combo++;
					comboIdleFrames = 0;
				}
			}
		}
	}

	/**
	 * A collected pickup is marked dead here and removed later in the same frame by updatePickups,
	 * so it cannot be collected twice. Kind 0 raises weaponLevel when it matches the current
	 * weapon, and otherwise switches to the new type without changing the level. Kinds 1, 2, 3 and
	 * 6 add a charge, and kinds without a case only play their sound.
	 */
	private void collectPickup(FrameSet pickup) {

		if (player.collidesWith(pickup)) {
			pickup.setAlive(false);
			if (pickup.kind == 4) {
				// 减少金币音效冲突
				if (System.currentTimeMillis() - lastCoinSoundTime > 100) {
					MusicPlayer.playSfx((Sound) Globals.sounds.get(pickup.soundKey));
					lastCoinSoundTime = System.currentTimeMillis();
				}
			} else {
				MusicPlayer.playSfx((Sound) Globals.sounds.get(pickup.soundKey));
			}
			switch (pickup.kind) {
			case 0:
				if (player.weaponType == pickup.value) {
					player.weaponLevel += 1;
					messages
							.showMessage("msg-powerup", player.x,
									player.y, false,true);
				} else {
					player.weaponType = pickup.value;
				}
				break;

			case 4:
				score += 10;
				break;

			case 7:
				score += 200;
				messages.showNumberMessage(
						"num02", 200, player.x, player.y,
						false, true);
				break;

			case 8:
				score += 100;
				messages.showNumberMessage(
						"num02", 100, player.x, player.y,
						false, true);
				break;

			case 6:

				NumberLabel numShieldNum = (NumberLabel) hudLayer.stage
						.findActor("numShieldNum");
				// The counter pulses to 1.8 times its size over 0.4 s and back over 0.4 s. The
				// scale check skips labels already mid-pulse, so quick repeat pickups do not stack
				// actions.
				if (numShieldNum != null && numShieldNum.scaleX == 1
						&& numShieldNum.scaleY == 1) {
					numShieldNum.action(Sequence.$(
							ScaleTo.$(1.8f, 1.8f, .4f),
							ScaleTo.$(1.0f, 1.0f,
									.4f)));
				}

				player.shieldCharges += 1;
				break;

			case 5:
				player.sideGuns = true;
				break;

			case 3:

				NumberLabel numTimeBombNum = (NumberLabel) hudLayer.stage
						.findActor("numTimeBombNum");
				if (numTimeBombNum != null && numTimeBombNum.scaleX == 1
						&& numTimeBombNum.scaleY == 1) {
					numTimeBombNum.action(Sequence.$(
							ScaleTo.$(1.8f, 1.8f, .4f),
							ScaleTo.$(1.0f, 1.0f,
									.4f)));
				}

				player.laserCharges += 1;
				break;

			case 2:

				NumberLabel numScoreBombNum = (NumberLabel) hudLayer.stage
						.findActor("numScoreBombNum");
				if (numScoreBombNum != null && numScoreBombNum.scaleX == 1
						&& numScoreBombNum.scaleY == 1) {
					numScoreBombNum.action(Sequence.$(
							ScaleTo.$(1.8f, 1.8f, .4f),
							ScaleTo.$(1.0f, 1.0f,
									.4f)));
				}

				player.missileCharges += 1;
				break;

			case 1:

				NumberLabel numBombNum = (NumberLabel) hudLayer.stage
						.findActor("numBombNum");
				if (numBombNum != null && numBombNum.scaleX == 1
						&& numBombNum.scaleY == 1) {
					numBombNum.action(Sequence.$(
							ScaleTo.$(1.8f, 1.8f, .4f),
							ScaleTo.$(1.0f, 1.0f,
									.4f)));
				}

				player.bombCharges += 1;
				break;
			}
		}
	}

	/**
	 * Shares the kill path of bulletHitsEnemy but never raises the combo. A boss killed by a bomb
	 * still ends the level.
	 */
	private void applyBombDamage(Unit unit) {
		if (unit.isAlive() && !unit.dying && unit.hp > 0) {

			// Bomb damage equals Globals.bombDamage, applied once per unit. Units already dying
			// or at 0 hp are ignored, so they are never counted or scored twice.
			unit.hp -= Globals.bombDamage;
			if (unit.hp <= 0) {
				spawnExplosion(unit.explosionKind, unit.x,
						unit.y, unit.group);
				spawnPickups(unit.pickupKind, unit.x,
						unit.y);
				unit.kill();
				killCount++;
				score += unit.scoreValue;
				if (unit.boss) {
					endGame();
				}
			}
		}
	}

	private void onEnemyCollide(Unit enemy) {
		// Only group 3 bodies hurt on contact. A touch kills at once, whatever health is left, by
		// setting health to 0 and the player dead. updateEndState then takes the life.
		if (enemy.group != 3 || !player.collidesWith(enemy)) {
			return;
		} else {
			startShake(6, 10);
			spawnExplosion(3, player.x, player.y, enemy.group);
			player.setAlive(false);
			player.health = 0;
			Utils.vibrate(300);
			return;
		}
	}

	/**
	 * Does nothing while Globals.loaded is true. The cleared branch runs once from endGame, and
	 * the other branch runs every play frame. Each achievement is checked against Prefs before it
	 * is saved, so its banner shows only once.
	 */
	private void checkAchievements(boolean gameCleared) {
		if (!Globals.loaded) {
			if (gameCleared) {
				if (!Prefs.isAchievementUnlocked(2)) {
					Prefs.saveAchievement(2, true);
					messages.showBanner("msg-ach2");
				}
				if (!Prefs.isAchievementUnlocked(4) && player.lives >= Globals.maxLives
						&& player.health >= Globals.maxHealth) {
					Prefs.saveAchievement(4, true);
					messages.showBanner("msg-ach4");
				}
				if (!Prefs.isAchievementUnlocked(5)) {
					if (!skillUsed) {
						Prefs.saveAchievement(5, true);
						messages.showBanner("msg-ach5");
					}
				}
				if (!Prefs.isAchievementUnlocked(6)
						&& (killCount == enemyTotal)) {
					Prefs.saveAchievement(6, true);
					messages.showBanner("msg-ach6");
				}
				if (!Prefs.isAchievementUnlocked(9)) {
					// Elapsed boss-fight time is truncated to seconds, so 45999 ms counts as 45
					// and passes, while 46000 ms fails.
					if (startTime / 1000 <= 45) {
						Prefs.saveAchievement(9, true);
						messages.showBanner("msg-ach9");

					}
				}
				
				
				// 全关卡
				if (!Prefs.isAchievementUnlocked(10)
						&& Globals.minLevel + 1 > Globals.maxLevel) {
					Prefs.saveAchievement(10, true);
					messages.showBanner("msg-ach10");
				}
				
				// 全关卡满级  			
				if (!Prefs.isAchievementUnlocked(11)
						&& Globals.minLevel + 1 > Globals.maxLevel
						&& player.lives >= Globals.maxLives
						) {
					Prefs.saveAchievement(11, true);
					messages.showBanner("msg-ach11");
				}

				// 飞机满级
				if (!Prefs.isAchievementUnlocked(12)
						&& player.lives >= Globals.maxLives
						) {
					Prefs.saveAchievement(12, true);
					messages.showBanner("msg-ach12");
				}
			} else {
				// Only the range the score sits in this frame is checked. For example, 25000 tests
				// achievement 3 alone, and 60000 tests achievement 7 alone.
				if (score >= scoreTier1 && score<scoreTier2) {
					if (!Prefs.isAchievementUnlocked(1)) {
						Prefs.saveAchievement(1, true);
						messages.showBanner("msg-ach1");
					}
				} else if (score >= scoreTier2 && score<scoreTier3) {
					if (!Prefs.isAchievementUnlocked(3)) {
						Prefs.saveAchievement(3, true);
						messages.showBanner("msg-ach3");
					}
				}else if(score >= scoreTier3){
					if (!Prefs.isAchievementUnlocked(7)) {
						messages.showBanner("msg-ach7");
						Prefs.saveAchievement(7, true);
					} 
				}
				
				if (combo >= 1000 && !Prefs.isAchievementUnlocked(8)) {
					messages.showBanner("msg-ach8");
					Prefs.saveAchievement(8, true);
				}
				
				// 新纪录
				if (!newScoreShown 
						&& Prefs.loadScore() != 0
						&& score > Prefs.loadScore()
						) {
					newScoreShown=true;
					messages.showBanner("msg-newScore");
					Prefs.saveScore(score);
				}
				
				
			}
		}
	}

	/**
	 * Calls made while a shake is running are ignored, so a new shake neither restarts nor
	 * lengthens it.
	 */
	private void startShake(int times, int amplitude) {
		if (!shaking) {
			shakeTimes = times;
			shakeAmplitude = amplitude;
			Globals.shakeOffset = amplitude;
			shaking = true;
		}
	}

	private void startTimeWarp(int frames) {
		timeWarpFrames = frames;
		timeWarpActive = true;
	}

	/**
	 * @name 时间停止特效后,控制不同的多数的帧跳过
	 */
	private boolean shouldSkipFrame(int skipInterval) {
		// With 150 warp frames left and an interval of 5, frames at 149 down to 146 are skipped
		// and 145 runs. An interval of 2 runs every other frame. Without a warp nothing is
		// skipped.
		return timeWarpActive && timeWarpFrames % skipInterval != 0;
	}

	/**
	 * Level 0 or below loads map1. The last two arguments are the tiles per render block on each
	 * axis.
	 */
	private void loadMap() {
		byte lvl = Globals.minLevel;
		if (lvl <= 0) {
			lvl = 1;
		}
		FileHandle tmxFile=Gdx.files.internal(Globals.mapDir+"map"+lvl+".tmx");
		FileHandle resDirHandle= Gdx.files.internal(Globals.mapDir);
		tiledMap = TiledLoader.createMap(tmxFile);

		tileAtlas = new TileAtlas(tiledMap,
				resDirHandle);
		mapRenderer = new TileMapRenderer(tiledMap, tileAtlas, 10,
				10 );

		camera = new OrthographicCamera(480.0F, 800.0F);
		// The 800-unit view spans 400 above and below the camera centre, so starting at coinTotal
		// plus 400 puts the bottom edge at coinTotal, and cameraLimit stops the top edge at the
		// map's top.
		camera.position.set(mapRenderer.getMapWidthUnits() / 2, GameConfig.coinTotal+400, 0);
		cameraLimit = mapRenderer.getMapHeightUnits() - 400;
	}

	/**
	 * The ship object is kept across entries, and only its group membership is rebuilt, since
	 * enter creates a fresh playerGroup.
	 */
	private void createPlayer() {
		if (player == null) {
			player = new PlayerShip(Globals.playerDir,
					GameAssets.getInstance().player, "player");
		}
		Globals.playerGroup.addActor(player);
	}

	/**
	 * Each record holds a name, role id, sound file, explosion kind, hp, score, boss flag, a
	 * counted int list, then two dimensions followed by rows times columns ints. Every field is
	 * read even for names that are not used, so the stream stays aligned. On an IOException the
	 * templates built so far remain.
	 */
	private void loadRoles() {
		try {
			InputStream roleFile = Gdx.files
					.internal(Globals.dataDir + "role.bin")
					.read();
			DataInputStream dataReader = new DataInputStream(
					roleFile);
			int typeCount = dataReader.readInt();
			for (int i = 0; i < typeCount; i++) {
				String typeName = dataReader.readUTF();
				int roleId = dataReader.readInt();
				String soundFile = dataReader.readUTF();
				int explosionKind = dataReader.readInt();
				int maxHp = dataReader.readInt();
				int scoreValue = dataReader.readInt();
				boolean isBoss = dataReader.readBoolean();

				int paramCount = dataReader.readInt();
				int[] params = new int[paramCount];
				for (int j = 0; j < params.length; j++) {
					params[j] = dataReader.readInt();
				}

				int[] dims = new int[2];
				dims[0] = dataReader.readInt();
				dims[1] = dataReader.readInt();
				int[][] hitboxes = new int[dims[0]][dims[1]];
				for (int row = 0; row < hitboxes.length; row++) {
					for (int col = 0; col < hitboxes[row].length; col++) {
						hitboxes[row][col] = dataReader.readInt();
					}
				}

				// Only role names listed in StageData become templates, stored in roleTemplates under
				// their name. A later entry with the same name replaces the earlier one.
				for (int i2 = 0; i2 < StageData.names.size(); i2++) {
					if (((String) StageData.names
							.elementAt(i2)).equals(typeName)) {
						Unit enemy = createEnemy(roleId,
								Globals.enemyDir, Utils
										.loadAtlas(Globals.enemyDir,
												typeName, false),
								typeName);
						enemy.soundFile = soundFile;
						// The explosion kind is narrowed to a byte, so values above 127 wrap to
						// negative numbers.
						enemy.explosionKind = (byte) explosionKind;
						enemy.hp = maxHp;
						enemy.scoreValue = scoreValue;
						enemy.boss = isBoss;
						enemy.params = params;
						enemy.hitboxes = hitboxes;
						Globals.roleTemplates.put(typeName, enemy);
					}
				}
			}

			dataReader.close();
			roleFile.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * The stage script runs before the scroll on each non-skipped frame. After speedupTimer ends,
	 * scrollSpeed falls by one every 13 frames, so a speed of 3 reaches 1 after 26 frames. The
	 * camera can pass cameraLimit by up to scrollSpeed minus 1.
	 */
	private void updateCamera() {
		if (!shouldSkipFrame(5)) {
			stageLoader.runScript(this);
			if (rampEnabled) {
				if (speedupTimer > 0) {
					speedupTimer--;
				} else {
					if (scrollSpeed > 1) {
						if (slowdownTicks < 12) {
							slowdownTicks ++;
						} else {
							slowdownTicks = 0;
							scrollSpeed--;
						}
					}
				}
				if (camera.position.y < cameraLimit) {
					camera.position.y += scrollSpeed;
				}
			}

			camera.update();
			frameCount++;
		}
	}

	/**
	 * Runs before the paused check in update, so it acts even while paused. After a win it waits
	 * 120 frames, then on frame 121 switches music and releases enemies once. After that the ship
	 * climbs 30 units per frame until it is 50 past the stage top, which takes 25 frames from a y
	 * of 100 on an 800 stage, and then shows the clear screen.
	 */
	private void updateEndState() {
		if (gameOver) {
			player.setReady(false);
			endTimer++;

			if (endTimer > 120) {
				player.setControlEnabled(false);
				if (endTimer == 121) {
					MusicPlayer.playMusic("rankClear.ogg");
					MusicPlayer.setLooping(false);
					clearEnemies();
				}


				if (player.getSequence() != 0) {
					player.setSequence(0);
				}

				player.y = 30 + player.y;
				if (player.y > stage.height() + 50) {
					clearScreen.layout();
					setState(STATE_CLEAR);
					Gdx.input.setInputProcessor(
							clearScreen.stage);
				}
			}

		} else if (player.health <= 0.0f) {
			// Lives are a whole count, so the float comparison with 0 means at least one life is
			// left.
			player.lives--;
			// Each frame at zero health lowers lives by one. While lives stay above 0 the player
			// is reset, and once it reaches 0 the revive countdown appears after more than 100
			// frames.
			if (player.lives > 0.0f) {
				player.reset(false);
			} else {
				player.lives = 0;
				endTimer++;
				if (endTimer > 100) {
					setState(STATE_REVIVE);
					reviveDialog.setState(reviveDialog.STATE_COUNTDOWN);
					AirCombatGame.instance.showInterstitialAd();
				}
			}
		}
		checkTutorialTrigger();
	}

	private void checkTutorialTrigger() {
		if (tutorialScreen != null) {
			// Both conditions are exact equalities, so the tutorial opens on only one frame: when
			// the level equals screenSize[0] and frameCount equals screenSize[1].
			if (Globals.minLevel == GameConfig.screenSize[0] && frameCount == GameConfig.screenSize[1]) {
				setState(STATE_TUTORIAL);
				Gdx.input.setInputProcessor(
						 tutorialScreen.mainStage);
			}
		}
	}
	/**
	 * The ship animation advances every other frame under warp, but the hurt flash always counts
	 * real frames: ten increments, then it clears on the 11th call.
	 */
	private void updateHurtFlash() {
		if (!shouldSkipFrame(2)) {
			player.updateFrame();
		}
		if (hurtFlash) {
			if (hurtFlashTimer < 10) {
				hurtFlashTimer++;
			} else {
				hurtFlash = false;
				hurtFlashTimer = 0;
			}
		}
	}

	@Override
	public void enter() {
		GameConfig.firstStart = false;
		Prefs.saveFirstStart();
		// Globals.loaded is cleared for real levels. While it stays true, the double-tap bomb and
		// all achievement checks are turned off.
		if(Globals.loaded&&Globals.minLevel>0) {
			Globals.loaded=false;
		}
		Prefs.loadActivation(); 
		
		frameCount = GameConfig.coinTotal;
		combo = 0;
		maxCombo = 0;
		endTimer = 0;
		enemyTotal = 0;
		killCount = 0;
		state = STATE_PLAY;
		newScoreShown = false;
		skillUsed=false;
		paused = false;
		resumeRequested=false;
		
		ItemStore.loadItems();
		Globals.enemyGroup0 = new Group("g1");
		Globals.enemyGroup1 = new Group("g2");
		Globals.enemyGroup2 = new Group("g3");
		Globals.slowFlyerGroup = new Group("g4");
		Globals.enemyGroup3 = new Group("g5");
		Globals.playerBulletGroup = new Group("g6");
		Globals.enemyBulletGroup = new Group("g6");
		Globals.tailEffectGroup = new Group("g7");
		Globals.playerGroup = new Group("g8");
		Globals.explosionGroup = new Group("g9");
		Globals.pickupGroup = new Group("g10");
		Globals.fastFlyerGroup = new Group("g11");

		stage.addActor(Globals.enemyGroup0);
		stage.addActor(Globals.enemyGroup1);
		stage.addActor(Globals.enemyGroup2);
		stage.addActor(Globals.slowFlyerGroup);
		stage.addActor(Globals.enemyGroup3);
		stage.addActor(Globals.playerBulletGroup);
		stage.addActor(Globals.enemyBulletGroup);
		stage.addActor(Globals.tailEffectGroup);
		stage.addActor(Globals.playerGroup);
		stage.addActor(Globals.explosionGroup);
		stage.addActor(Globals.pickupGroup);
		stage.addActor(Globals.fastFlyerGroup);

		Globals.bulletPool = new Projectile[128];
		Globals.pickupPool = new FrameSet[8];
		Globals.effectPool = new EffectData[16];
		Globals.tailEffectPool = new PooledEffect[8];
		Globals.flyerPool = new FlyingSprite[8];
		Globals.regionActorPool = new RegionActor[8];

		
		GameAssets.getInstance().loadNumbers();
		loadMap();

		stageLoader = new StageLoader();
		stageLoader.loadStage(Globals.minLevel);

		createPlayer();
		loadRoles();

		bombEffect = new BombRing();

		stageLoader.createEnemies();
		pauseMenu = new PauseMenu(this);

		// Screens narrower than 480 pixels get no effectManager, and both updateOverlay and
		// setSceneryType check for that.
		if (Gdx.graphics.getWidth() >= 480) {
			effectManager = new EffectManager(this);
		}
		hudLayer = new GameHud(this);
		itemShop = new ItemShopDialog(this);
		gameOverScreen = new app.game.screen.GameOverMenu(this);
		reviveDialog=new ReviveDialog(this); 
		clearScreen=new ResultOverlay(this);
		
		messages = new MessageManager(480, 800,
				true, this);

		// A tutorial screen exists only for quality 1 or 3 on a copy that is not activated.
		// Otherwise it stays null and checkTutorialTrigger never opens it.
		switch (GameConfig.quality) {
		case 1:
		case 3:
			if(!GameConfig.activated){
				tutorialScreen= new ResultScreen(this);
			}
			break;
		}

		Globals.gameWorld = new BatchSpriteRenderer();
		Globals.gameWorld.setBatch(stage.getSpriteBatch()); 
		
		System.gc();
		AirCombatGame.checkConfig(false);
	}

	/**
	 * STATE_PLAY calls AirCombatGame.checkConfig with false, and every other state calls it with
	 * true, before the state is stored.
	 */
	public void setState(byte state) {
		if(state==STATE_PLAY){
			AirCombatGame.checkConfig(false);
		}else{
			AirCombatGame.checkConfig(true);
		}
		this.state = state;
		
	}

	@Override
	public void update(float dtTime) {
		// Collisions run before the actor updates, so units and bullets killed this frame are
		// pruned in the same frame. Only play, clear and revive do work here, and the other states
		// are driven from render.
		switch (state) {
		case STATE_PLAY:
			updateEndState(); 
			if (!paused) {
				updateCamera();
				checkCollisions();
				updateHurtFlash();
				updateSprites();
				updateBullets();
				removeDeadEffects();
				updatePickups();
				updateExplosions();
				updateOverlay();
				if (!Globals.loaded) {
					if (isDoubleTap()) {
						useBomb();
					}
				}
				updateShake();
				updateTimeWarp();
				checkAchievements(false);
			}
			break;

		case STATE_CLEAR:
			clearScreen.update();
			break;
		case STATE_REVIVE:
			if(resumeRequested){ 
				resumeGame(); 
			}
			break;
		}
	}

	/**
	 * Skipped entirely when GameConfig.particleOn is false.
	 */
	public void spawnBulletTail(float x, float y) {
		if (GameConfig.particleOn) {
			Globals.tailEffectGroup.addActor(
					PooledEffect.obtain(GameAssets.bulletTailRegion, x, y));
		}
	}

	/**
	 * Example: setSpeed(60, 4) scrolls at 4 for 60 frames, then drops one step every 13 frames
	 * down to 1. The sound plays only while the ship is alive.
	 */
	public void setSpeed(int duration, int speed) { 
		scrollSpeed = speed;
		this.speedupTimer = duration;
		if (player.isAlive()) {
			MusicPlayer.playSfx((Sound) Globals.sounds.get("player_speedup.ogg"));
		}
	}

	/**
	 * Registering a boss restarts startTime for achievement 9. A unit with a group outside 0 to 3
	 * joins no group, but it still counts toward enemyTotal if its hp is above 0, and achievement
	 * 6 compares enemyTotal with killCount.
	 */
	public void registerEnemy(Unit unit) {
		if (unit.boss) {
			startTime = System.currentTimeMillis();
		}
			switch (unit.group) {
			default:
				break;
			case 0:
				Globals.enemyGroup0.addActor(unit);
				break;
			case 1:
				Globals.enemyGroup1.addActor(unit);
				break;
			case 2:
				Globals.enemyGroup2.addActor(unit);
				break;

			case 3:
				Globals.enemyGroup3.addActor(unit);
				break;
			}

		if (unit.hp > 0) {
			enemyTotal++;
		}
	}

	public void useBomb() {
		// Needs a bomb charge and a living, ready, controllable ship. Otherwise nothing is spent.
		if (!player.hasBombs() || !player.isAlive() || !player.ready
				|| !player.controlEnabled) {
			return;
		}
		skillUsed=true;
		MusicPlayer.playSfx((Sound) Globals.sounds.get("useskill_bomb.ogg"));

		player.consumeBomb();
		
		bombEffect.x = player.x;
		bombEffect.y = player.y;
		// A single BombRing is reused for every bomb, moved to the ship and reset each time.
		bombEffect.reset();
		Globals.playerGroup.addActor(bombEffect);
		
		startShake(6, 10);
		// Bombs hit groups 3, 2 and 0, the same groups player bullets can hit.
		for (int i = 0; i < Globals.enemyGroup3.getActors().size(); i++) {
			applyBombDamage((Unit) Globals.enemyGroup3.getActors().get(i));
		}
		for (int i = 0; i < Globals.enemyGroup2.getActors().size(); i++) {
			applyBombDamage((Unit) Globals.enemyGroup2.getActors().get(i));
		}
		for (int i = 0; i < Globals.enemyGroup0.getActors().size(); i++) {
			applyBombDamage((Unit) Globals.enemyGroup0.getActors().get(i));
		}

		// Removes every bullet on screen, the player's included, as well as the enemy shots.
		Globals.playerBulletGroup.clear();
		Globals.enemyBulletGroup.clear();
	}

	@Override
	public void render(float dtTime) {
		// The map is drawn first, then the HUD and messages refresh, and only then does the
		// overlay for the current state update or draw.
		mapRenderer.render(camera);
		
		hudLayer.refresh(); 
		messages.update();

		switch (state) {
		default:
			break;
		case STATE_PAUSE:
			pauseMenu.act();
			break;
		case STATE_GAME_OVER:
			gameOverScreen.update();
			break;
		case STATE_CLEAR:			
			clearScreen.render();
			break;
		case STATE_TUTORIAL:			
			tutorialScreen.renderState();
			break;	
		case STATE_REVIVE:			
			reviveDialog.update();
			break;
		case STATE_SHOP:
			
            itemShop.update();
            break;
		}

	}

	/**
	 * Every enemy bullet is marked dead and leaves kind-4 pickups at its position, worth 10 points
	 * each when collected. updateBullets removes the spent bullets later.
	 */
	public void useAbsorb() {
		if (!player.hasMissiles() || !player.isAlive() || !player.ready
				|| !player.controlEnabled) {
			return;
		}
		skillUsed=true;
		player.consumeMissile();
		spawnExplosion(8, player.x-1, player.y+40,3);
		MusicPlayer.playSfx((Sound) Globals.sounds.get("useskill_absorb_bullets.ogg"));

		for (int i = 0; i < Globals.enemyBulletGroup.getActors().size(); i++) {
			Projectile bullet = (Projectile) Globals.enemyBulletGroup.getActors().get(i);
			bullet.setAlive(false);
			spawnPickups(4, bullet.x,
					bullet.y);
		}
	}

	public void setSceneryType(int type) {
		if (effectManager == null) {
			return;
		}
		effectManager.setType(type);
	}

	public void useTimeWarp() {
		// A warp cannot be started while one is running, so charges are never spent to stack
		// warps.
		if (player.hasLasers() && player.isAlive() && player.ready
				&& player.controlEnabled && !timeWarpActive) {
			skillUsed=true;
			MusicPlayer.playSfx((Sound) Globals.sounds.get("useskill_timewarp.ogg"));
			player.consumeLaser();
			startTimeWarp(timeWarpFrameCount);
		}
	}

	/**
	 * Marks skillUsed whenever the ship is alive, which rules out achievement 5 for this run.
	 */
	public void useShield() {
		if (player.isAlive()) {
			skillUsed=true;
			player.consumeShieldCharge();
		}
	}

	/**
	 * Saves a higher score first, then switches the music, releases group 3 enemies and replaces
	 * this screen with a new MenuScreen.
	 */
	public void exitToMenu() {
		if (score > Prefs.loadScore()) {
			Prefs.saveScore(score);
		}
		MusicPlayer.disposeMusic();
		MusicPlayer.playMusic(Globals.titleMusic);
		clearEnemies();
		getScreenListener().setScreen(new MenuScreen(getScreenListener()));
	}

	/**
	 * Only group 3 units are released. The null check covers calls made before enter has built the
	 * groups.
	 */
	public void clearEnemies() {
		if (Globals.enemyGroup3 == null) {
			return ;
		}
		for (int i = 0; i < Globals.enemyGroup3.getActors().size(); i++) {
			Unit unit = (Unit) Globals.enemyGroup3.getActors().get(i);
			unit.release();
		}
	}

	/**
	 * Restores full lives and sets endTimer back to 0, so a later death again waits 100 frames
	 * before the revive dialog. Input then returns to the play stage.
	 */
	public void resumeGame() {
		setState(STATE_PLAY);
		player.lives = Globals.maxLives;
		player.reset(true);
		endTimer = 0;
		Gdx.input.setInputProcessor(stage);
		resumeRequested = false;
	}

	@Override
	public void pause() {
		// The pause menu opens only from live play. Enemies are released in every state.
		if (state == STATE_PLAY) {
			setState(STATE_PAUSE);
			Gdx.input.setInputProcessor(pauseMenu.stage);
			AirCombatGame.instance.showInterstitialAd();
		}
		clearEnemies();
	}
	@Override
	public void resize() {
	} 
	/**
	 * Expects enter to have run, since the groups, map renderer, tile atlas and pools are used
	 * without null checks, while effectManager is checked. Each role template disposes the atlas
	 * that loadRoles loaded for it before the map is cleared.
	 */
	@Override
	public void dispose() {
		Globals.enemyGroup0.clear();
		Globals.enemyGroup1.clear();
		Globals.enemyGroup2.clear();
		Globals.slowFlyerGroup.clear();
		Globals.enemyGroup3.clear();
		Globals.playerBulletGroup.clear();
		Globals.enemyBulletGroup.clear();
		Globals.tailEffectGroup.clear();
		Globals.playerGroup.clear();
		Globals.explosionGroup.clear();
		Globals.pickupGroup.clear();
		Globals.fastFlyerGroup.clear();
		
		mapRenderer.dispose();
		tileAtlas.dispose();

		GameAssets.getInstance().disposeNumbers();

		for (int i = 0; i < Globals.bulletPool.length; i++) {
			if (Globals.bulletPool[i] != null) {
				Globals.bulletPool[i] = null;
			}
		}

		for (int i = 0; i < Globals.pickupPool.length; i++) {
			if (Globals.pickupPool[i] != null) {
				Globals.pickupPool[i] = null;
			}

		}

		for (int i = 0; i < Globals.effectPool.length; i++) {
			if (Globals.effectPool[i] != null) {
				Globals.effectPool[i] = null;
			}
		}

		stageLoader.clearEnemies();

		for (Object entry : Globals.roleTemplates
				.entrySet()) {
			Object key = ((Map.Entry) entry).getKey();
			((Unit) Globals.roleTemplates.get(key)).atlas.dispose();
		}


		Globals.roleTemplates.clear();

		stage.clear();
		StageData.release();
		
		if(effectManager!=null){
			effectManager.dispose();
		}
		
		hudLayer.releaseTextures();
		
		System.gc();
		Utils.debugLog("dispose gameScene>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
	}

	/**
	 * Unlike pause, this switches state from any state, pauses the music and leaves the enemies in
	 * place.
	 */
	public void openPauseMenu() {
		setState(STATE_PAUSE);
		Gdx.input.setInputProcessor(pauseMenu.stage);
		MusicPlayer.pauseMusic();
		AirCombatGame.instance.showInterstitialAd();
	}

	@Override
	public void handleBack() {
		// Back does nothing in the revive and clear states.
		switch (state) {
		case STATE_PAUSE:
			pauseMenu.handleInput();
			break;
		case STATE_GAME_OVER:
			gameOverScreen.handleInput();
		    break;
		case STATE_PLAY:
			openPauseMenu();
			break;
		case STATE_TUTORIAL:
			tutorialScreen.onBack();
		    break;	
		case STATE_SHOP:
			itemShop.onBack();
		    break;	
		}
	}

	
	@Override
	public void onResumeScreen() {
		// Input is turned back on each time the screen resumes.
		setInputEnabled(true);
		AirCombatGame.instance.showInterstitialAd();
	}
	

}
