package app.achievement;

import static app.achievement.MenuScreenTest.drawn;
import static app.achievement.MenuScreenTest.open;
import static app.achievement.MenuScreenTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import com.badlogic.gdx.backends.android.AndroidAudio;
import game.GameConfig;
import game.GameHarness;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import util.MusicPlayer;

@RunWith(RobolectricTestRunner.class)
public class OptionsScreenTest {

	private static AndroidAudio.AndroidMusic titleMusic() {
		return AndroidAudio.musics.get(AndroidAudio.musics.size() - 1);
	}

	@Test
	public void optionsSetVolumeAndSwitchesAndTheBackButtonSavesThemForTheNextStart() throws Exception {
		// Starts from full volume so the drag's halving can be measured.
		GameHarness h = GameHarness.launch(() -> MusicPlayer.volume = 1);
		h.frames(30);
		open(h, "btn3", OptionsScreen.class);
		// Each hook marks one row's current choice; after the three taps below, every hook moves
		// to the other column.
		assertTrue(drawn("hook 166,435") && drawn("hook 366,295") && drawn("hook 366,155"));
		// Dragging the knob from x 380 to 240 sets the volume to 0.5.
		h.drag(380, 595, 240, 595);
		assertEquals(0.5f, MusicPlayer.volume, 0.001f);
		// Title music plays at 0.8 of the master volume: 0.5 * 0.8 = 0.4.
		assertEquals(0.5f * 0.8f, titleMusic().volume, 0.001f);
		h.tap("controlAcc");
		h.tap("VibrateOn");
		h.tap("particleOn");
		assertEquals(1, GameConfig.controlMode);
		assertFalse(GameConfig.vibrateOn);
		assertFalse(GameConfig.particleOn);
		assertTrue(drawn("hook 366,435") && drawn("hook 166,295") && drawn("hook 166,155"));
		// btnCancel saves to .config; the BACK key below does not.
		h.tap("btnCancel");
		h.waitFor(MenuScreen.class, 40);
		assertEquals(1, prefs(".config").getInt("control", -1));
		assertFalse(prefs(".config").getBoolean("vibrate", true));

		MenuScreenTest.close(h);
		h = GameHarness.launch(() -> MusicPlayer.volume = 1);
		// The saved values are read back at launch and override the volume set in setup.
		assertEquals(0.5f, MusicPlayer.volume, 0.001f);
		assertEquals(1, GameConfig.controlMode);
		assertFalse(GameConfig.vibrateOn || GameConfig.particleOn);

		h.frames(30);
		open(h, "btn3", OptionsScreen.class);
		h.tap("controlTouch");
		h.tap("VibrateOff");
		h.key(KeyEvent.KEYCODE_BACK); // leaves without saving
		h.waitFor(MenuScreen.class, 40);
		assertEquals(1, prefs(".config").getInt("control", -1));
		assertFalse(prefs(".config").getBoolean("vibrate", true));
		assertFalse(h.activity.isFinishing());
	}
}
