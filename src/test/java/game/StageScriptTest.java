package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import app.game.entity.Unit;
import app.game.map.BombRing;
import com.badlogic.gdx.backends.android.AndroidAudio;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import game.stage.ScriptEntry;
import game.stage.StageData;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StageScriptTest {

	private static int plays(String key) {
		return ((AndroidAudio.AndroidSound) Globals.sounds.get(key)).playCount;
	}

	private static AndroidAudio.AndroidMusic music() {
		return AndroidAudio.musics.get(AndroidAudio.musics.size() - 1);
	}

	private static boolean drawn(String region) {
		return SpriteBatch.drawn.stream().anyMatch(d -> d.startsWith(region + " "));
	}

	/** Trigger frame of the n-th entry of that type in the loaded script (n < 0 counts from the end). */
	private static int at(int type, int n) {
		// Keeps only the entries of the given type, in script order.
		List<ScriptEntry> entries = ((List<?>) StageData.scripts).stream().map(e -> (ScriptEntry) e).filter(e -> e.type == type).collect(Collectors.toList());
		// A negative n counts from the end. For example, -1 picks the last entry of that type.
		return entries.get(n < 0 ? entries.size() + n : n).frame;
	}

	/** Plays frames until the script entries of frame t have run (time warp stretches the count). */
	private static void runTo(GameHarness h, PlayScene ps, int t) {
		// Entries of frame t have run once the count passes t. Under the time warp the count
		// advances only every 5th frame, hence the 1000-frame bound.
		for (int n = 0; n < 1000 && ps.frameCount <= t; n++) {
			h.frames(1);
		}
	}

	/** Stage 1 uses types 0-7: spawns, speed, scenery, music, sound, music control, scrolling, subtitles. */
	@Test
	public void levelScriptSpawnsEnemiesAndRunsItsEvents() throws Exception {
		GameHarness h = GameHarness.launch();
		h.frames(30);
		PlayScene ps = h.play(1); // frame 0: music and clouds
		assertTrue(music().path.endsWith("stage1.ogg"));
		assertTrue(music().playing && music().looping);
		h.frames(2);
		assertTrue(drawn("msg-stage"));

		int speedup = plays("player_speedup.ogg");
		runTo(h, ps, at(1, 0));
		assertEquals(4, ps.scrollSpeed);
		assertEquals(speedup + 1, plays("player_speedup.ogg"));

		// One frame before the first spawn entry, no enemy exists yet.
		runTo(h, ps, at(0, 0) - 1);
		assertEquals(0, Globals.enemyGroup3.getActors().size());
		runTo(h, ps, at(0, 0));
		assertEquals(1, Globals.enemyGroup3.getActors().size());
		Unit first = (Unit) Globals.enemyGroup3.getActors().get(0);
		// Each spawn is a new unit, not the shared template.
		assertNotSame(Globals.roleTemplates.get("enemy0"), first);
		assertEquals(at(0, 0), first.spawnFrame);
		assertEquals(0, first.pickupKind);
		assertEquals(100, first.x, 0.01f);
		// The unit enters just above y = 800 and has moved a little by the time it is checked.
		assertTrue(first.y < 820 && first.y > 800);
		assertTrue(drawn("enemy0"));
		runTo(h, ps, at(0, 3)); // wave 2's enemy0 drops a weapon again, so its level can be raised
		List<?> group3 = Globals.enemyGroup3.getActors();
		assertEquals(0, ((Unit) group3.get(group3.size() - 1)).pickupKind);
		runTo(h, ps, at(0, 5)); // wave 2's third unit goes to group 0 and drops nothing
		Unit third = (Unit) Globals.enemyGroup0.getActors().get(0);
		assertEquals(-1, third.pickupKind);
		assertEquals(380, third.x, 5f);

		runTo(h, ps, at(5, 0));
		assertFalse(music().playing);
		int warning = plays("warning2.ogg");
		runTo(h, ps, at(4, 0));
		assertEquals(warning + 1, plays("warning2.ogg"));
		runTo(h, ps, at(7, 1));
		assertTrue(drawn("msg-boss"));
		runTo(h, ps, at(3, 1));
		assertTrue(music().path.endsWith("boss.ogg") && music().playing);
		runTo(h, ps, at(6, 0));
		assertFalse(ps.rampEnabled);
		runTo(h, ps, at(0, -1));
		Unit boss = (Unit) Globals.enemyGroup2.getActors().get(0);
		// The last type-0 entry spawns the boss into group 2.
		assertTrue(boss.boss);
		assertTrue(ps.startTime > 0);
	}

	/** Past its path a boss left alive sways about where it stopped, for as long as the player lives. */
	@Test
	public void aBossLeftAliveSwaysInPlace() throws Exception {
		GameHarness h = GameHarness.launch();
		h.frames(30);
		PlayScene ps = h.play(1);
		runTo(h, ps, at(0, -1));
		Unit boss = (Unit) Globals.enemyGroup2.getActors().get(0);
		float stopped = 0;
		for (int n = 0; n < 3600; n++) {
			// Player health and boss hp are reset every frame, so neither side can die during the
			// 3600 frames.
			ps.player.health = 1e6f;
			boss.hp = 1 << 20;
			h.frames(1);
			// After 600 frames the boss is past its path. Its x then is the point it should sway
			// around, within 2 px.
			if (n == 599) {
				stopped = boss.x;
			}
		}
		assertTrue(Globals.enemyGroup2.getActors().contains(boss));
		assertEquals(stopped, boss.x, 2f);
	}

	/** The tutorial (stage 0) uses types 8-11: move the player, use each weapon, end the player, next stage. */
	@Test
	public void tutorialScriptMovesTheShipUsesTheWeaponsAndGoesToLevelOne() throws Exception {
		GameHarness h = GameHarness.launch();
		h.frames(30);
		PlayScene ps = h.play(0);
		h.frames(20); // the entry climb ends
		runTo(h, ps, at(9, 0));
		assertEquals(120, ps.player.x, 0.01f);
		assertEquals(200, ps.player.y, 0.01f);
		h.tap(400, 300); // the tutorial takes no steering
		h.frames(5);
		assertEquals(120, ps.player.x, 0.01f);

		int bomb = plays("useskill_bomb.ogg");
		runTo(h, ps, at(10, 0));
		// Each tutorial weapon entry uses up its charge, leaving 0.
		assertEquals(0, ps.player.bombCharges);
		assertEquals(bomb + 1, plays("useskill_bomb.ogg"));
		assertTrue(Globals.playerGroup.getActors().stream().anyMatch(a -> a instanceof BombRing));
		runTo(h, ps, at(10, 1));
		assertTrue(ps.player.shielded);
		assertEquals(0, ps.player.shieldCharges);
		runTo(h, ps, at(10, 2));
		assertEquals(0, ps.player.missileCharges);
		runTo(h, ps, at(10, 3));
		assertTrue(ps.timeWarpActive);
		assertEquals(0, ps.player.laserCharges);

		runTo(h, ps, at(11, 0));
		assertFalse(ps.player.ready);
		assertFalse(ps.player.controlEnabled);
		runTo(h, ps, at(8, 0));
		assertEquals(1, Globals.minLevel);
		// Moving to the next stage disposes of the stage's music.
		assertTrue(music().disposed);
		h.waitFor(app.achievement.LoadingScreen.class, 60);
		PlayScene next = h.waitFor(PlayScene.class, 10);
		assertNotSame(ps, next);
		assertTrue(Globals.roleTemplates.containsKey("boss1"));
	}
}
