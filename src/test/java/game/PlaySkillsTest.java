package game;

import static game.PlayCombatTest.drawn;
import static game.PlayCombatTest.in;
import static game.PlayCombatTest.plays;
import static game.PlayCombatTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.game.entity.EffectData;
import app.game.entity.FrameSet;
import app.game.entity.Projectile;
import app.game.entity.Unit;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The four skills at level 1 from their HUD buttons. */
@RunWith(RobolectricTestRunner.class)
public class PlaySkillsTest {

	/** Level 1 with one stored (saved) charge of each skill. */
	static PlayScene play(GameHarness h) {
		// Every stored count starts at 1 and is written to preferences. Spending a charge can then
		// be seen as a saved 0.
		ItemStore.bombCount = ItemStore.bombScore = ItemStore.bombTime = ItemStore.shieldCount = 1;
		ItemStore.saveItems();
		PlayScene s = h.play(1);
		until(h, 30, () -> s.player.ready);
		return s;
	}

	/**
	 * Reads the persisted counter, not the in-memory ItemStore field.
	 */
	static int saved(String key) {
		return Prefs.openPrefs(Prefs.propsSuffix).getInteger(key);
	}

	@Test
	public void bombKillsEveryEnemyAndClearsAllBullets() throws Exception {
		GameHarness h = GameHarness.launch();
		PlayScene s = play(h);
		// Two enemies must be present so that the kill count and score below are exact.
		until(h, 40, () -> Globals.enemyGroup3.getActors().size() == 2);
		Globals.enemyBulletGroup.addActor(Projectile.spawn(-1, 1, 100, 500, 90, 1, 0, 0));
		List<Object> shots = new ArrayList<>(Globals.playerBulletGroup.getActors());
		int sound = plays("useskill_bomb.ogg");
		h.tap("btnBomb");
		assertEquals("session charge first", 2, s.player.bombCharges);
		// A session charge was spent, so the stored count is still 1.
		assertEquals(1, ItemStore.bombCount);
		assertEquals(2, s.killCount);
		// This is the combined score of the two enemies the bomb killed.
		assertEquals(100 + 150, s.score);
		assertTrue(Globals.enemyGroup3.getActors().isEmpty() && Globals.enemyBulletGroup.getActors().isEmpty());
		assertTrue(shots.stream().noneMatch(Globals.playerBulletGroup.getActors()::contains));
		assertEquals(sound + 1, plays("useskill_bomb.ogg"));
		assertTrue(drawn("bombRing"));

		// a double tap, with the session charges gone, spends the stored one and saves it
		s.player.bombCharges = 0;
		until(h, 40, () -> !Globals.enemyGroup3.getActors().isEmpty());
		// More than the 400 ms double-tap window. The earlier button tap cannot pair with the taps
		// below.
		Thread.sleep(410);
		h.frames(1); // the button's touch no longer counts as a first tap
		h.tap(240, 400);
		h.tap(240, 400);
		assertEquals(3, s.killCount);
		assertEquals(0, ItemStore.bombCount);
		assertEquals(0, saved("bombNum"));
		// no charge left: nothing happens
		until(h, 40, () -> !Globals.enemyGroup3.getActors().isEmpty());
		h.tap("btnBomb");
		assertEquals(3, s.killCount);
		// The tap with no charge plays no sound, so the count is still two uses.
		assertEquals(sound + 2, plays("useskill_bomb.ogg"));
	}

	@Test
	public void shieldBlocksDamageFor200Frames() throws Exception {
		GameHarness h = GameHarness.launch();
		PlayScene s = play(h);
		until(h, 200, () -> !s.player.shielded); // the entry shield
		int sound = plays("useskill_shield.ogg");
		h.tap("btnShield");
		assertTrue(s.player.shielded);
		assertEquals(sound + 1, plays("useskill_shield.ogg"));
		assertEquals(0, saved("shiledNum"));
		// The shot is placed on the ship, so it hits on the very next frame unless the shield
		// absorbs it.
		Projectile shot = Projectile.spawn(-1, 1, s.player.x, s.player.y, 90, 0, 0, 0);
		Globals.enemyBulletGroup.addActor(shot);
		float health = s.player.health;
		h.frames(1);
		assertEquals(health, s.player.health, 0);
		assertFalse(Globals.enemyBulletGroup.getActors().contains(shot));
		// 1 + 198 = 199 frames still shielded, and gone by frame 201. This bounds the shield at
		// 200 frames.
		h.frames(198);
		assertTrue(s.player.shielded);
		h.frames(2);
		assertFalse(s.player.shielded);
		h.tap("btnShield");
		assertFalse("no charge left", s.player.shielded);
	}

	@Test
	public void scoreBombTurnsEveryEnemyBulletIntoACoin() throws Exception {
		GameHarness h = GameHarness.launch();
		PlayScene s = play(h);
		for (int x = 100; x <= 300; x += 100) {
			Globals.enemyBulletGroup.addActor(Projectile.spawn(-1, 1, x, 500, 90, 1, 0, 0));
		}
		// Clears the entry shield. An unabsorbed shot on the ship would then cost health.
		s.player.shielded = false;
		float health = s.player.health;
		Globals.enemyBulletGroup.addActor(Projectile.spawn(-1, 1, s.player.x, s.player.y, 90, 0, 0, 0)); // on the ship
		int sound = plays("useskill_absorb_bullets.ogg");
		h.tap("btnScore");
		assertTrue(Globals.enemyBulletGroup.getActors().isEmpty());
		assertEquals("absorbed shots do no harm", health, s.player.health, 0);
		// The three shots spread at x = 100, 200 and 300 each become a kind-4 pickup.
		assertEquals(3, in(Globals.pickupGroup, FrameSet.class).stream().filter(p -> p.kind == 4).count());
		assertTrue(in(Globals.explosionGroup, EffectData.class).stream().anyMatch(e -> e.templateIndex == 8));
		assertEquals(sound + 1, plays("useskill_absorb_bullets.ogg"));
		assertEquals(0, saved("bombScoreNum"));
		Globals.enemyBulletGroup.addActor(Projectile.spawn(-1, 1, 100, 500, 90, 1, 0, 0));
		Thread.sleep(410); // two taps within 400 ms would be a double-tap bomb
		h.tap("btnScore");
		assertEquals("no charge left", 1, Globals.enemyBulletGroup.getActors().size());
	}

	@Test
	public void timeWarpSlowsTheWorldFor150Frames() throws Exception {
		GameHarness h = GameHarness.launch();
		PlayScene s = play(h);
		until(h, 30, () -> !Globals.enemyGroup3.getActors().isEmpty());
		Unit unit = (Unit) Globals.enemyGroup3.getActors().get(0);
		h.tap("btnTime");
		assertTrue(s.timeWarpActive);
		assertEquals(0, saved("bombTimeNum"));
		float y = unit.y;
		int frame = s.frameCount;
		h.frames(10);
		// 10 frames under the warp give 2 updates of 3 px each, a 6 px move. The frame counter
		// moves by 2 as well.
		assertEquals("enemies and script move on every 5th frame", y - 2 * 3, unit.y, 0);
		assertEquals(frame + 2, s.frameCount);
		// The warp lasts 150 frames in total. 141 more frames cover what remains after the 10
		// already run.
		until(h, 141, () -> !s.timeWarpActive);
		y = unit.y;
		h.frames(1);
		// Once the warp ends, the unit moves 3 px on every frame again.
		assertEquals(y - 3, unit.y, 0);
		h.tap("btnTime");
		assertFalse("no charge left", s.timeWarpActive);
	}
}
