package app.achievement;

import static app.achievement.MenuScreenTest.drawn;
import static app.achievement.MenuScreenTest.open;
import static app.achievement.MenuScreenTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import game.GameHarness;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AchievementScreenTest {

	private static long count(String prefix) {
		return SpriteBatch.drawn.stream().filter(d -> d.startsWith(prefix)).count();
	}

	@Test
	public void rowsScoreAndPagesWithTheMarketRowUnlockingFourteenAndThenThirteen() throws Exception {
		// Twelve of the fourteen achievements are unlocked up front; 13 stays locked until the
		// screen is opened again.
		SharedPreferences.Editor ach = prefs(".ach").edit();
		for (int id = 1; id <= 12; id++) {
			ach.putBoolean("KEY_ACH" + id, true);
		}
		ach.commit();
		prefs(".score").edit().putInt("score", 1234).commit();
		GameHarness h = GameHarness.launch();
		h.frames(30);
		AchievementScreen screen = open(h, "btn4", AchievementScreen.class);
		assertFalse(prefs(".ach").contains("KEY_ACH13")); // 12 unlocked: not yet
		// Each of the 14 rows draws its name and its requirement exactly once.
		for (int n = 1; n <= 14; n++) {
			assertEquals(1, count("name" + n + " "));
			assertEquals(1, count("req" + n + " "));
		}
		assertEquals(14, count("board "));
		assertEquals(12, count("finished "));
		assertTrue(drawn("finished 15,560")); // the first row's mark on the first page
		// The four digits of score 1234, 20 pixels apart.
		assertTrue(drawn("num07 210,698") && drawn("num07 230,698") && drawn("num07 250,698") && drawn("num07 270,698"));

		h.tap("btnCancel");
		h.tap("btnCancel"); // while the page scrolls: ignored
		assertEquals(1, screen.tapCount);
		// Ten frames let the scroll finish before the next page is checked.
		h.frames(10);
		// A page is five rows, so row 6 now sits where row 1 was.
		assertTrue(drawn("name6 120,586") && drawn("finished 15,560"));
		h.tap("btnCancel");
		h.frames(10);
		// Rows are 95 pixels apart; row 14 is three rows below row 11: 586 - 285 = 301.
		assertTrue(drawn("name11 120,586") && drawn("name14 120,301"));
		assertTrue(drawn("finished 15,560") && drawn("finished 15,465") && !drawn("finished 15,370")); // 11 and 12

		// Tapping the market row opens its store page and unlocks 14.
		h.tap(240, 295); // the market row, board 14
		h.frames(1);
		Intent view = shadowOf(h.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("market://details?id=raiden.main", view.getDataString());
		assertTrue(prefs(".ach").getBoolean("KEY_ACH14", false));

		h.tap("btnCancel");
		h.waitFor(MenuScreen.class, 40);
		h.frames(25);
		open(h, "btn4", AchievementScreen.class);
		assertTrue(prefs(".ach").getBoolean("KEY_ACH13", false)); // 13 unlocked now, so 13 is too
		assertEquals(14, count("finished "));
		// BACK returns to the menu instead of finishing the activity.
		h.key(KeyEvent.KEYCODE_BACK);
		h.waitFor(MenuScreen.class, 40);
		assertFalse(h.activity.isFinishing());
	}
}
