package app.achievement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import com.badlogic.gdx.backends.android.AndroidAudio;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import game.GameConfig;
import game.GameHarness;
import game.Globals;
import game.PlayScene;
import java.security.Permission;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuScreenTest {

	/**
	 * Mode 0 is Context.MODE_PRIVATE.
	 */
	static android.content.SharedPreferences prefs(String file) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(file, 0);
	}

	/**
	 * Matches whole "region x,y" entries, so a moved element fails the check.
	 */
	static boolean drawn(String entry) {
		return SpriteBatch.drawn.contains(entry);
	}

	/** Stops the game's frames (onPause) so a relaunch in the same test runs alone. */
	static void close(GameHarness h) throws Exception {
		// onPause is protected on AndroidApplication, so reflection is needed to call it.
		java.lang.reflect.Method pause = com.badlogic.gdx.backends.android.AndroidApplication.class.getDeclaredMethod("onPause");
		pause.setAccessible(true);
		pause.invoke(h.activity);
		// Idling the main looper runs the tasks onPause posted, before the next launch.
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	/** Taps a menu button and waits until the screen it opens has faded in and takes input. */
	static <T extends game.ScreenBase> T open(GameHarness h, String button, Class<T> type) {
		h.tap(button);
		T screen = h.waitFor(type, 40);
		h.frames(25);
		return screen;
	}

	@Test
	public void continueEntersPlayAtTheSavedRankOnlyAboveRankOne() throws Exception {
		GameHarness h = GameHarness.launch();
		h.frames(30);
		// The half-red tint marks Continue as unavailable while no rank above 1 is saved.
		assertEquals(0.5f, h.stage().findActor("btn1").color.r, 0f);
		h.tap("btn1");
		// A dimmed Continue stays on the menu and leaves minLevel at 1.
		h.frames(40);
		assertTrue(h.screen() instanceof MenuScreen);
		assertEquals(1, Globals.minLevel);

		// Rank 3 is above one, so the next launch enables Continue.
		prefs(".rank").edit().putInt("rank", 3).commit();
		close(h);
		h = GameHarness.launch();
		h.frames(30);
		assertEquals(1f, h.stage().findActor("btn1").color.r, 0f);
		// The title music is the last one created; Continue must dispose of it on leaving.
		AndroidAudio.AndroidMusic title = AndroidAudio.musics.get(AndroidAudio.musics.size() - 1);
		h.tap("btn1");
		h.waitFor(LoadingScreen.class, 40);
		// Loading hands over to play within 3 frames.
		h.waitFor(PlayScene.class, 3);
		assertEquals(3, Globals.minLevel);
		assertTrue(title.disposed);
	}

	@Test
	public void newGameSavesTheStartRankAndEntersPlayThroughLoading() throws Exception {
		GameHarness h = GameHarness.launch();
		h.frames(30);
		h.tap("btn2");
		assertEquals(0, prefs(".rank").getInt("rank", -1)); // first start: level 0, the tutorial
		h.waitFor(LoadingScreen.class, 40);
		h.frames(1);
		assertTrue(drawn("loadingBg 0,0") && drawn("labelLoading 140,650"));
		h.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		h.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(h.activity.isFinishing()); // BACK does nothing while loading
		h.frames(1);
		assertTrue(h.screen() instanceof PlayScene);
		assertEquals(0, Globals.minLevel);

		// With the first start cleared, New Game saves GameConfig.startLevel instead of 0.
		prefs(".friststart").edit().putBoolean("friststart", false).commit();
		close(h);
		h = GameHarness.launch();
		h.frames(30);
		h.tap("btn2");
		assertEquals(GameConfig.startLevel, prefs(".rank").getInt("rank", -1));
	}

	@Test
	public void helpShowsItsPagesInOrderAndBackReturnsToTheMenu() throws Exception {
		GameHarness h = GameHarness.launch();
		h.frames(30);
		open(h, "btn5", HelpScreen.class);
		assertTrue(drawn("help1 0,0") && drawn("btnContinue 140,10"));
		h.tap("btnCancel");
		assertTrue(drawn("help2 0,0") && !drawn("help1 0,0"));
		h.tap("btnCancel");
		h.waitFor(MenuScreen.class, 40);
		h.frames(25);
		open(h, "btn5", HelpScreen.class);
		h.key(KeyEvent.KEYCODE_BACK);
		h.waitFor(MenuScreen.class, 40);
		assertFalse(h.activity.isFinishing());
	}

	@Test
	public void exitScreenCancelReturnsToTheMenuAndOkExits() throws Exception {
		GameHarness h = GameHarness.launch(() -> GameConfig.tutorialDone = true);
		h.frames(30);
		h.tap("btn6");
		h.frames(40);
		assertTrue(h.screen() instanceof MenuScreen); // Quit only works while the tutorial is not done
		GameConfig.tutorialDone = false;
		open(h, "btn6", ExitScreen.class);
		assertTrue(drawn("labelQuit 90,430") && drawn("buttonOk 0,30") && drawn("buttonCancel 280,30"));
		// The point 380,65 lies inside buttonCancel, which is drawn at 280,30.
		h.tap(380, 65);
		h.waitFor(MenuScreen.class, 40);
		h.frames(25);
		open(h, "btn6", ExitScreen.class);
		h.key(KeyEvent.KEYCODE_BACK); // not caught here: Android's default finishes the activity
		assertTrue(h.screen() instanceof ExitScreen && h.activity.isFinishing());
		// A SecurityManager that throws in checkExit turns System.exit into a catchable exception
		// and records the exit status.
		SecurityManager old = System.getSecurityManager();
		int[] status = {-1};
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission p) {
			}

			@Override
			public void checkExit(int s) {
				status[0] = s;
				throw new SecurityException("exit");
			}
		});
		try {
			// The point 100,65 hits buttonOk; the exit must use status 0.
			assertThrows(SecurityException.class, () -> h.tap(100, 65));
		} finally {
			// Restored even if the assert fails, so later tests can exit normally.
			System.setSecurityManager(old);
		}
		assertEquals(0, status[0]);
	}
}
