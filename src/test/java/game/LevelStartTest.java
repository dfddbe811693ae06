package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.game.entity.DefaultEnemy;
import app.game.entity.EnemyKind1;
import app.game.entity.EnemyKind10;
import app.game.entity.Unit;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import game.stage.ScriptEntry;
import game.stage.StageData;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelStartTest {

	/**
	 * Collects only Group actors, in stage order; a name may appear twice.
	 */
	private static List<String> groupNames(PlayScene ps) {
		List<String> names = new ArrayList<>();
		for (Object a : ps.stage.getActors()) {
			if (a instanceof Group) {
				names.add(((Group) a).name);
			}
		}
		return names;
	}

	/**
	 * Script entry types, in the order StageData holds them.
	 */
	private static List<Integer> types() {
		List<Integer> t = new ArrayList<>();
		for (Object s : StageData.scripts) {
			t.add(((ScriptEntry) s).type);
		}
		return t;
	}

	/** enter builds the groups, map, script, player, role templates, bomb ring, HUD and dialogs; a second start drops the first script. */
	@Test
	public void newGameEntersTheTutorialAndALaterStartLoadsOnlyItsOwnScript() throws Exception {
		GameHarness h = GameHarness.launch();
		h.frames(30);
		h.tap(h.stage(), "btn2"); // menu "New game": first start plays level 0 through the loading screen
		PlayScene ps = h.waitFor(PlayScene.class, 60);
		h.frames(1);
		assertEquals(0, Globals.minLevel);
		// "g6" is expected twice.
		assertEquals(List.of("g1", "g2", "g3", "g4", "g5", "g6", "g6", "g7", "g8", "g9", "g10", "g11"), groupNames(ps));
		assertEquals(128, Globals.bulletPool.length);
		assertEquals(8, Globals.flyerPool.length);
		assertTrue(SpriteBatch.drawn.stream().anyMatch(d -> d.startsWith("tiles ")));
		assertTrue(Globals.playerGroup.getActors().contains(ps.player));
		assertEquals(List.of("enemy0", "enemy1"), StageData.names);
		// Types 8 to 11 appear in the level 0 script.
		assertTrue(types().containsAll(List.of(8, 9, 10, 11)));
		// one template per role named in the script, of the class its role id picks
		assertEquals(2, Globals.roleTemplates.size());
		assertTrue(Globals.roleTemplates.get("enemy0") instanceof DefaultEnemy);
		assertTrue(Globals.roleTemplates.get("enemy1") instanceof EnemyKind1);
		assertEquals(40, ((Unit) Globals.roleTemplates.get("enemy1")).hp);
		assertNotNull(ps.hudLayer);
		assertNotNull(ps.pauseMenu);
		assertNotNull(ps.gameOverScreen);
		assertNotNull(ps.reviveDialog);
		assertNotNull(ps.clearScreen);
		assertNotNull(ps.messages);
		// The first-start flag is cleared both in memory and in preferences, under the file and
		// key spelled as the game spells them.
		assertFalse(GameConfig.firstStart);
		assertFalse(h.activity.getSharedPreferences(".friststart", 0).getBoolean("friststart", true));

		h.play(1);
		assertEquals(List.of("enemy0", "enemy1", "enemy2", "boss1"), StageData.names);
		// Types 8 and 9 are gone after level 1 starts, so a new level replaces the script rather
		// than appending to it.
		assertFalse(types().contains(8));
		assertFalse(types().contains(9));
		assertTrue(Globals.roleTemplates.get("boss1") instanceof EnemyKind10);
		assertTrue(((Unit) Globals.roleTemplates.get("boss1")).boss);
		int scripts = StageData.scripts.size();
		h.play(1);
		// Starting the same level again must not grow the script list.
		assertEquals(scripts, StageData.scripts.size());

		// every level's map, script and roles load, and its boss is among its templates
		for (int level = 2; level <= Globals.maxLevel; level++) {
			h.play(level);
			h.frames(30);
			assertTrue(SpriteBatch.drawn.stream().anyMatch(d -> d.startsWith("tiles ")));
			assertTrue("boss of level " + level, Globals.roleTemplates.values().stream().anyMatch(u -> ((Unit) u).boss));
			// After 30 frames at least one of enemy groups 3, 2 and 0 holds a unit.
			assertFalse(Globals.enemyGroup3.getActors().isEmpty() && Globals.enemyGroup2.getActors().isEmpty() && Globals.enemyGroup0.getActors().isEmpty());
		}
	}
}
