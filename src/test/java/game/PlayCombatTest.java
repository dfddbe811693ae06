package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.game.entity.DefaultEnemy;
import app.game.entity.EffectData;
import app.game.entity.EnemyKind1;
import app.game.entity.EnemyKind2;
import app.game.entity.FrameSet;
import app.game.entity.PooledEffect;
import app.game.entity.Projectile;
import app.game.entity.Unit;
import com.badlogic.gdx.backends.android.AndroidAudio;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Play at level 1: enemies, bullets, collisions and score, pickups. */
@RunWith(RobolectricTestRunner.class)
public class PlayCombatTest {

	static void until(GameHarness h, int max, BooleanSupplier done) {
		// Checks the condition before each frame, so a condition already met costs no frame.
		for (int n = 0; n < max && !done.getAsBoolean(); n++) {
			h.frames(1);
		}
		assertTrue("not reached in " + max + " frames", done.getAsBoolean());
	}

	static <T> List<T> in(Group group, Class<T> type) {
		// Keeps only the group's actors of the given class, in group order.
		return ((List<?>) group.getActors()).stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
	}

	static int plays(String key) {
		// Counts calls to play on the sound loaded under that key.
		return ((AndroidAudio.AndroidSound) Globals.sounds.get(key)).playCount;
	}

	static boolean drawn(String region) {
		return SpriteBatch.drawn.stream().anyMatch(d -> d.startsWith(region + " "));
	}

	@Test
	public void enemiesFollowTheirPathAnimateFireByKindAndLeave() throws Exception {
		GameHarness h = GameHarness.launch();
		PlayScene s = h.play(1);
		until(h, 30, () -> !in(Globals.enemyGroup3, DefaultEnemy.class).isEmpty());
		s.player.setReady(false); // holds fire
		// Moves the ship away from x 100, so it is not under the straight-flying enemy.
		s.player.setPosition(440, 200);
		DefaultEnemy straight = in(Globals.enemyGroup3, DefaultEnemy.class).get(0);
		assertEquals(100, straight.x, 0);
		float y = straight.y;
		int tick = straight.lastTick;
		// Lets wall-clock time pass before the frames, so lastTick is expected to change.
		Thread.sleep(60);
		h.frames(10);
		// 10 frames moved it 30 down, 3 per frame.
		assertEquals("no path: straight down at its move speed", y - 30, straight.y, 0);
		assertEquals(100, straight.x, 0);
		assertNotEquals("animation ticks", tick, straight.lastTick);
		assertTrue(drawn("enemy0"));

		// enemy1 (roleId 1) fires aimed shots, enemy0 (roleId 0: default) straight down; both into the enemy bullet group
		until(h, 60, () -> in(Globals.enemyBulletGroup, Projectile.class).size() >= 2);
		EnemyKind1 aimer = in(Globals.enemyGroup3, EnemyKind1.class).get(0);
		Projectile aimed = null, down = null;
		for (Projectile p : in(Globals.enemyBulletGroup, Projectile.class)) {
			// A bullet's start x matches its shooter's x, which tells the two shooters apart.
			if (p.startX == aimer.x) aimed = p;
			if (p.startX == straight.x) down = p;
		}
		assertEquals(-1, aimed.pathType);
		assertEquals(1, aimed.mode);
		assertEquals(0, down.pathType);
		// Angle 90 moves down in these stage coordinates: y falls, as the 595 check below also
		// shows.
		assertEquals(90, down.angle, 0);
		float ax = aimed.x, dy = down.y;
		h.frames(5);
		// The ship sits at x 440, right of the aimer, so the aimed shot moves right.
		assertTrue("aimed shot heads for the player", aimed.x > ax + 5);
		assertEquals(100, down.x, 0);
		assertTrue(down.y < dy);
		// enemy2 (roleId 2) follows its path (380,820) -> (380,600) -> (100,300), weaving sideways
		EnemyKind2 weaver = in(Globals.enemyGroup3, EnemyKind2.class).get(0);
		until(h, 30, () -> weaver.y < 700);
		assertNotEquals(380, weaver.x, 0.5);
		until(h, 120, () -> weaver.y < 450);
		// y 450 lies halfway between (380,600) and (100,300), so x should be about 240.
		assertEquals(240, weaver.x, 15);

		// the unit that flies off the bottom is removed
		until(h, 300, () -> !Globals.enemyGroup3.getActors().contains(straight));
		assertTrue(straight.y < -120);
	}

	@Test
	public void projectilesMoveByTheirPathTypeAndArePooled() throws Exception {
		GameHarness h = GameHarness.launch();
		PlayScene s = h.play(1);
		until(h, 30, () -> s.player.ready);
		s.player.weaponType = 2; // laser: a column of -3 projectiles over the ship
		h.frames(8);
		List<Projectile> laser = in(Globals.playerBulletGroup, Projectile.class).stream().filter(p -> p.pathType == -3).collect(Collectors.toList());
		assertTrue(laser.size() > 2);
		for (Projectile p : laser) {
			// Laser pieces stay locked to the ship. Slot 0 sits 40 above it, slot 1 sits 80 above.
			assertEquals(s.player.x - 2, p.x, 0);
			assertEquals(s.player.y + p.slot * 40 + 40, p.y, 0);
		}

		// After x, y, angle and speed come the mode and the path type, as the checks read them
		// back: 0 straight, -1 aimed, -2 homing.
		Projectile straight = Projectile.spawn(-1, 1, 100, 600, 90, 5, 0, 0);
		Projectile up = Projectile.spawn(-1, 1, 300, 600, 270, 5, 0, 0);
		Projectile aimed = Projectile.spawn(-1, 1, 400, 700, 0, 6, 1, -1);
		Projectile homing = Projectile.spawn(-1, 22, 60, 700, 0, 4, 1, -2);
		for (Projectile p : new Projectile[] {straight, up, aimed, homing}) {
			Globals.enemyBulletGroup.addActor(p);
			// spawn hands out projectiles from Globals.bulletPool.
			assertTrue(java.util.Arrays.asList(Globals.bulletPool).contains(p));
		}
		int homingSound = plays("bullet_homing.ogg");
		h.frames(1);
		// One frame at speed 5: angle 90 lowers y from 600 to 595, and 270 raises it to 605.
		assertEquals(595, straight.y, 0);
		assertEquals(605, up.y, 0);
		assertEquals(300, up.x, 0);
		// The x step is 6 times the cosine toward the ship; flipping the y term's sign leaves the
		// cosine unchanged.
		double toPlayer = Math.atan2(700 - s.player.y, s.player.x - 400);
		assertEquals(Math.cos(toPlayer) * 6, aimed.x - 400, 0.01);
		assertEquals(homingSound + 1, plays("bullet_homing.ogg"));
		double heading = homing.angle;
		h.frames(4);
		// 4 frames at 3 degrees each give 12.
		assertEquals("homing turns 3 degrees a step at speed 4", 12, Math.abs(homing.angle - heading), 0.01);
		assertEquals("its sound plays on the first step only", homingSound + 1, plays("bullet_homing.ogg"));
		assertFalse("tail puffs", in(Globals.tailEffectGroup, PooledEffect.class).isEmpty());

		// a player missile homing on enemies turns toward the first one (up-left of it)
		Projectile seeker = Projectile.spawn(-1, 40, 240, 300, 180, 5, 0, -2);
		Globals.playerBulletGroup.addActor(seeker);
		h.frames(3);
		assertEquals(188, seeker.angle, 0.01);
		assertTrue(seeker.x < 240);

		// culled below the screen, then its slot is reused
		until(h, 200, () -> !Globals.enemyBulletGroup.getActors().contains(up));
		assertTrue(up.y > 800);
		// With a two-slot pool, the culled projectile's slot is handed out again. The next spawn
		// finds no free slot, so the pool doubles to 4 and the new projectile lands in the added
		// half.
		Globals.bulletPool = new Projectile[] {straight, up};
		assertEquals(up, Projectile.spawn(-1, 2, 0, 0, 0, 1, 0, 0));
		Projectile more = Projectile.spawn(-1, 2, 0, 0, 0, 1, 0, 0);
		assertEquals("a full pool doubles", 4, Globals.bulletPool.length);
		assertTrue(more == Globals.bulletPool[2] || more == Globals.bulletPool[3]);
	}

	@Test
	public void shotsKillAndScoreEnemyShotsHurtOncePerWindowContactKills() throws Exception {
		GameHarness h = GameHarness.launch();
		PlayScene s = h.play(1);
		until(h, 120, () -> s.killCount == 1);
		// enemy1 (hp 40, score 150, explosion 1, drop 4) was hit, sparked (effect 5, weapon 0) and died
		assertTrue(in(Globals.enemyGroup3, EnemyKind1.class).isEmpty());
		assertEquals(150, s.score);
		// A combo of 2 or more shows it took several hits before dying.
		assertTrue(s.combo >= 2);
		List<Integer> effects = in(Globals.explosionGroup, EffectData.class).stream().map(e -> (int) e.templateIndex).collect(Collectors.toList());
		assertTrue(effects.toString(), effects.contains(5) && effects.contains(1));
		assertTrue(plays("explode.ogg") > 0 && plays("hit.ogg") > 0);
		FrameSet drop = in(Globals.pickupGroup, FrameSet.class).get(0);
		assertEquals(4, drop.kind);
		// Effects and drops appear in the draw log only after a frame has drawn them.
		h.frames(1);
		assertTrue(drawn("effect1") && drawn("item4"));
		until(h, 40, () -> s.combo == 0);
		// The combo resets only after more than 10 idle frames.
		assertTrue(s.comboIdleFrames > 10);

		// groups 2 and 0 are shot too, group 1 never
		int kills = s.killCount;
		Unit[] units = {unit(s, 1, 400), unit(s, 2, 450), unit(s, 0, 500)};
		until(h, 40, () -> s.killCount == kills + 2);
		assertFalse(units[1].isAlive() || units[2].isAlive());
		// The group 1 unit keeps its full 30 hp: no shot touches it.
		assertEquals(30, units[0].hp);

		// a shot on two enemies at one spot hits only the first
		Unit[] pair = {unit(s, 2, 600), unit(s, 2, 600)};
		pair[0].hp = pair[1].hp = 1000;
		until(h, 40, () -> pair[0].hp < 1000);
		// Both units share one spot; the first one registered takes the hit.
		assertEquals(1000, pair[1].hp);

		// two enemy shots on the ship in one hurt window: one damage, both consumed
		s.player.shielded = false;
		float health = s.player.health;
		int hurt = plays("player_hurt.ogg");
		// Speed 0 keeps both shots on the ship.
		Projectile a = Projectile.spawn(-1, 1, s.player.x, s.player.y, 90, 0, 0, 0);
		Projectile b = Projectile.spawn(-1, 1, s.player.x, s.player.y, 90, 0, 0, 0);
		Globals.enemyBulletGroup.addActor(a);
		Globals.enemyBulletGroup.addActor(b);
		h.frames(1);
		assertEquals(health - a.damage, s.player.health, 0);
		assertFalse(Globals.enemyBulletGroup.getActors().contains(a) || Globals.enemyBulletGroup.getActors().contains(b));
		// Each consumed shot plays the hurt sound, though only one deals damage.
		assertEquals(hurt + 2, plays("player_hurt.ogg"));
		Globals.enemyBulletGroup.addActor(Projectile.spawn(-1, 1, s.player.x, s.player.y, 90, 0, 0, 0));
		h.frames(1);
		assertEquals("still in the window", health - a.damage, s.player.health, 0);
		h.frames(9);
		// 11 frames after the first hit, a new shot damages again.
		Globals.enemyBulletGroup.addActor(Projectile.spawn(-1, 1, s.player.x, s.player.y, 90, 0, 0, 0));
		h.frames(1);
		assertEquals(health - 2 * a.damage, s.player.health, 0);

		// touching a group-3 unit is death
		unit(s, 3, s.player.y);
		h.frames(1);
		assertFalse(s.player.isAlive());
		assertEquals(0, s.player.health, 0);
		assertTrue(in(Globals.explosionGroup, EffectData.class).stream().anyMatch(e -> e.templateIndex == 3));
	}

	/** A non-firing enemy0 of the given group at x 240 (in front of the ship), flying straight down. */
	static Unit unit(PlayScene s, int group, float y) {
		// Clones the template, so the stored template stays unchanged. An empty path means the
		// unit flies straight down.
		Unit u = (Unit) ((Unit) Globals.roleTemplates.get("enemy0")).clone();
		u.group = group;
		u.setPath(new java.util.Vector());
		u.setPosition(240, y);
		s.registerEnemy(u);
		return u;
	}

	@Test
	public void eachPickupKindDoesItsJob() throws Exception {
		GameHarness h = GameHarness.launch();
		PlayScene s = h.play(1);
		until(h, 30, () -> s.player.ready);
		int[] before = {s.player.bombCharges, s.player.missileCharges, s.player.laserCharges, s.player.shieldCharges};
		assertEquals(0, s.player.weaponType);
		// Kinds 0 to 8 all land on the ship in the same frame.
		for (int kind = 0; kind < 9; kind++) { // item template k is item<k>, of kind k
			Globals.pickupGroup.addActor(FrameSet.obtain(kind, s.player.x, s.player.y));
		}
		int score = s.score;
		h.frames(1);
		assertTrue(Globals.pickupGroup.getActors().isEmpty());
		assertEquals("item0 (value 1) switches the weapon", 1, s.player.weaponType);
		assertEquals(before[0] + 1, s.player.bombCharges);
		assertEquals(before[1] + 1, s.player.missileCharges);
		assertEquals(before[2] + 1, s.player.laserCharges);
		assertEquals(before[3] + 1, s.player.shieldCharges);
		// Three of the kinds add score: 10, 200 and 100.
		assertEquals(score + 10 + 200 + 100, s.score);
		assertTrue("magnet = side guns", s.player.sideGuns);
		assertTrue(drawn("num02"));
		h.frames(1);
		for (String b : new String[] {"buttonBomb", "buttonScore", "buttonTime", "buttonShield"}) {
			assertTrue(b, drawn(b));
		}

		// the same weapon again raises its level; the HUD counts pulse
		int level = s.player.weaponLevel;
		for (int kind : new int[] {0, 1, 2, 3, 6}) {
			Globals.pickupGroup.addActor(FrameSet.obtain(kind, s.player.x, s.player.y));
		}
		h.frames(3);
		assertEquals(level + 1, s.player.weaponLevel);
		assertTrue(drawn("msg-powerup"));
		String[] labels = {"numBombNum", "numScoreBombNum", "numTimeBombNum", "numShieldNum"};
		int[] counts = {s.player.bombCharges, s.player.missileCharges, s.player.laserCharges, s.player.shieldCharges};
		for (int n = 0; n < 4; n++) {
			NumberLabel label = (NumberLabel) s.hudLayer.stage.findActor(labels[n]);
			// A scale above 1 is the pulse after a count changes.
			assertTrue(labels[n], label.scaleX > 1);
			assertEquals(before[n] + 2, counts[n]);
			assertEquals(counts[n], value(label));
		}

		// the weapons share kind 0 and drop side by side: the laser lies 40 to the right of item0
		Globals.pickupGroup.addActor(FrameSet.obtain(9, s.player.x - 40, s.player.y));
		h.frames(1);
		assertEquals(2, s.player.weaponType);
	}

	static int value(NumberLabel label) throws Exception {
		// NumberLabel keeps its value in a private field, so it is read by reflection.
		java.lang.reflect.Field f = NumberLabel.class.getDeclaredField("value");
		f.setAccessible(true);
		return f.getInt(label);
	}
}
