package game;

import static game.PlayEndTest.drawn;
import static game.PlayEndTest.enter;
import static game.PlayEndTest.input;
import static game.PlayEndTest.leaveAndReturn;
import static game.PlayEndTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import app.achievement.LoadingScreen;
import app.achievement.MenuScreen;
import app.pause.PauseMenu;
import billing.core.state.GameState;
import com.badlogic.gdx.backends.android.AndroidAudio;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Pause menu, activation pay-wall and tutorial level 0. */
@RunWith(RobolectricTestRunner.class)
public class PlayMenusTest {

	/**
	 * Waits for the loading screen, then for a new scene. The identity check fails if the old
	 * scene is still current, so a restart must build a fresh PlayScene.
	 */
	static PlayScene restarted(GameHarness h, PlayScene old) {
		h.waitFor(LoadingScreen.class, 30);
		PlayScene ps = h.waitFor(PlayScene.class, 5);
		assertTrue(ps != old);
		return ps;
	}

	/** The script reaches the pay-wall frame: level 2, frame 220. */
	static void toPayWall(GameHarness h, PlayScene ps) {
		// Setting 219 and running two frames brings the count to 220, where the script raises the
		// pay-wall. This skips about 220 frames of real play.
		ps.frameCount = 219;
		h.frames(2);
		assertEquals(ps.STATE_TUTORIAL, ps.state);
	}

	@Test
	public void pauseFromTheHudOrBackResumesRestartsAndItsReturnDialogCancelsOrLeaves() throws Exception {
		GameHarness h = GameHarness.launch();
		PlayScene ps = enter(h, 3);
		h.frames(40);
		// The most recently registered music is taken as the level's background track.
		AndroidAudio.AndroidMusic bgm = AndroidAudio.musics.get(AndroidAudio.musics.size() - 1);
		assertTrue(bgm.playing);
		h.tap(h.stage(), "btnPause");
		PauseMenu menu = ps.pauseMenu;
		assertEquals(ps.STATE_PAUSE, ps.state);
		assertEquals(menu.stage, input());
		assertFalse("paused with the game", bgm.playing);
		// While paused, the frame counter must not advance at all.
		int frame = ps.frameCount;
		h.frames(5);
		assertEquals(frame, ps.frameCount);
		for (String b : new String[] {"buttonResume", "buttonOption", "buttonHelp", "buttonRetry", "buttonQuit"}) {
			assertTrue(b, drawn(b));
		}
		h.tap(menu.stage, "btnResume");
		assertEquals(ps.STATE_PLAY, ps.state);
		assertEquals(ps.getInputMultiplexer(), input());
		assertTrue(bgm.playing);
		frame = ps.frameCount;
		h.frames(5);
		// After resuming, each rendered frame advances play by exactly one.
		assertEquals(frame + 5, ps.frameCount);

		h.key(KeyEvent.KEYCODE_BACK); // play -> pause, and only that
		assertEquals(ps.STATE_PAUSE, ps.state);
		assertEquals(menu.STATE_MENU, menu.state);
		h.key(KeyEvent.KEYCODE_BACK); // menu -> return dialog
		assertEquals(menu.STATE_RETURN, menu.state);
		assertTrue(drawn("labelReturn"));
		h.tap(470, 60); // Cancel
		assertEquals(menu.STATE_MENU, menu.state);
		assertEquals(menu.stage, input());
		// A score set just before the restart shows that restarting saves it to the ".score"
		// preferences.
		ps.score = 500;
		h.tap(menu.stage, "btnQuit"); // the first one, with the retry image: restart
		PlayScene again = restarted(h, ps);
		// A restart stays on level 3.
		assertEquals(3, Globals.minLevel);
		assertEquals(500, prefs(h, ".score").getInt("score", -1));

		h.tap(h.stage(), "btnPause");
		// The second button is reached by position, because it shares the name "btnQuit" with the
		// first.
		h.tap(240, 190); // the second one, with the quit image: return dialog
		assertEquals(again.pauseMenu.STATE_RETURN, again.pauseMenu.state);
		h.tap(10, 60); // OK
		h.waitFor(MenuScreen.class, 1);
	}

	@Test
	public void pauseOptionsSetAndSaveTheSettingsAndHelpShowsItsPages() throws Exception {
		GameHarness h = GameHarness.launch();
		PlayScene ps = enter(h, 3);
		leaveAndReturn(h); // Android pause opens the pause menu; resuming the app keeps it
		PauseMenu menu = ps.pauseMenu;
		assertEquals(ps.STATE_PAUSE, ps.state);
		assertEquals(menu.stage, input());
		h.tap(menu.stage, "btnOption");
		assertEquals(menu.STATE_OPTIONS, menu.state);
		h.tap(380, 460); // control: accelerometer box
		h.tap(180, 320); // left vibrate box: off
		h.tap(180, 180); // left particle box: off
		h.tap(240, 595); // volume slider, middle
		assertTrue(SpriteBatch.drawn.containsAll(List.of("hook 366,450", "hook 166,310", "hook 166,170")));
		assertEquals(0, prefs(h, ".config").getAll().size()); // saved only on close
		h.tap(240, 40); // close
		SharedPreferences config = prefs(h, ".config");
		assertEquals(1, config.getInt("control", -1));
		assertFalse(config.getBoolean("vibrate", true) || config.getBoolean("Particle", true));
		assertEquals(0.5f, config.getFloat("volume", -1), 0.02f);
		assertEquals(menu.STATE_MENU, menu.state);
		assertEquals(menu.stage, input());
		h.tap(menu.stage, "btnOption");
		h.key(KeyEvent.KEYCODE_BACK); // BACK closes the options panel
		assertEquals(menu.STATE_MENU, menu.state);

		h.tap(menu.stage, "btnHelp");
		assertTrue(drawn("help1"));
		h.tap(240, 40); // next
		assertTrue(drawn("help2") && !drawn("help1"));
		h.tap(240, 40); // the second page closes
		assertEquals(menu.STATE_MENU, menu.state);
		assertEquals(menu.stage, input());
		h.tap(menu.stage, "btnHelp");
		h.key(KeyEvent.KEYCODE_BACK); // BACK closes the help
		assertEquals(menu.STATE_MENU, menu.state);
		assertEquals(ps.STATE_PAUSE, ps.state);
	}

	@Test
	public void payWallStopsLevelTwoAtFrame220WhereBackAndCancelRestartAndOnlyAPaidResultActivates() throws Exception {
		GameHarness h = GameHarness.launch();
		PlayScene ps = enter(h, 2);
		// The 240-frame bound ends the loop even if the pay-wall never appears. The assertion
		// below then reports the failure.
		for (int k = 0; k < 240 && ps.state == ps.STATE_PLAY; k++) {
			h.frames(1);
		}
		assertEquals(ps.STATE_TUTORIAL, ps.state);
		assertEquals(221, ps.frameCount); // shown at 220; that frame's play runs to its end
		assertEquals(ps.tutorialScreen.mainStage, input());
		h.frames(10);
		assertEquals(221, ps.frameCount); // play is stopped
		assertTrue(drawn("act") && drawn("buttonOk") && drawn("buttonCancel"));
		leaveAndReturn(h); // resuming the app does not pass it
		assertEquals(ps.STATE_TUTORIAL, ps.state);
		assertEquals(221, ps.frameCount);
		h.key(KeyEvent.KEYCODE_BACK); // restarts the level
		ps = restarted(h, ps);
		toPayWall(h, ps);
		h.tap(470, 30); // Cancel: restarts the level too
		ps = restarted(h, ps);
		toPayWall(h, ps);

		// 334455 must match the request code the game uses to start billing. The OK tap test
		// checks this. -1 is Activity.RESULT_OK.
		Intent result = new Intent().putExtra("charging_res", 10001).putExtra("pbid", "46");
		shadowOf(h.activity).callOnActivityResult(334455, -1, result);
		h.frames(2);
		// A 10001 result leaves the pay-wall up and the game not activated. Only the 10000 result
		// below lets play continue.
		assertEquals(ps.STATE_TUTORIAL, ps.state);
		assertEquals(-1, GameState.state);
		assertFalse(GameConfig.activated || prefs(h, ".act").getBoolean("activation", false));
		shadowOf(h.activity).callOnActivityResult(334455, -1, result.putExtra("charging_res", 10000));
		h.frames(2);
		assertEquals(ps.STATE_PLAY, ps.state);
		assertEquals(222, ps.frameCount); // play runs again
		assertEquals(ps.getInputMultiplexer(), input());
		assertTrue(GameConfig.activated && prefs(h, ".act").getBoolean("activation", false));
		h.tap(h.stage(), "btnPause"); // restart: an activated game has no pay-wall
		h.tap(ps.pauseMenu.stage, "btnQuit");
		// After activation a restarted level creates no tutorial screen.
		assertNull(restarted(h, ps).tutorialScreen);
	}

	@Test
	public void okOnThePayWallActivatesAndAsksTheBillingServiceAsItsCodeDoes() throws Exception {
		GameHarness h = GameHarness.launch();
		PlayScene ps = enter(h, 2);
		toPayWall(h, ps);
		h.tap(10, 30); // OK
		assertEquals(ps.STATE_PLAY, ps.state);
		assertEquals(ps.getInputMultiplexer(), input());
		assertTrue(GameConfig.activated && prefs(h, ".act").getBoolean("activation", false));
		ShadowActivity.IntentForResult pay = shadowOf(h.activity).getNextStartedActivityForResult();
		assertEquals(334455, pay.requestCode);
		assertEquals("46", pay.intent.getStringExtra("pbid"));
	}

	@Test
	public void skipOnTutorialLevelZeroLeavesForLevelOne() throws Exception {
		GameHarness h = GameHarness.launch();
		PlayScene ps = enter(h, 0);
		// The skip button exists only on tutorial level 0. After leaving for level 1 it is no
		// longer drawn.
		assertTrue(drawn("buttonSkip"));
		h.tap(400, 660); // skip
		restarted(h, ps);
		assertEquals(1, Globals.minLevel);
		assertFalse(drawn("buttonSkip"));
	}
}
