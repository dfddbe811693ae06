package game;

import static org.junit.Assert.assertTrue;

import app.achievement.LoadingScreen;
import app.achievement.MenuScreen;
import app.game.hud.SecondSplashScreen;
import app.game.hud.SplashScreen;
import com.badlogic.gdx.backends.android.AndroidAudio;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirstScreenTest {

	private static boolean drawn(String region) {
		return SpriteBatch.drawn.stream().anyMatch(d -> d.startsWith(region + " "));
	}

	/** The splash screens wait 1.6 s of wall-clock time before they move on. */
	private static void splashTime() throws InterruptedException {
		// 50 ms over the 1.6 s, so the splash's time is up when frames resume.
		Thread.sleep(1650);
	}

	@Test
	public void screenModeTwoShowsBothSplashesThenLoadingThenTheMenu() throws Exception {
		// The settings run after the static reset, so screenMode is not put back before the game
		// starts.
		GameHarness h = GameHarness.launch(() -> GameConfig.screenMode = 2);
		// The title music is already looping before the first frame.
		assertTrue(AndroidAudio.musics.stream().anyMatch(m -> m.path.endsWith("title.ogg") && m.playing && m.looping));
		h.frames(1);
		assertTrue(h.screen() instanceof SplashScreen && drawn("channel"));
		splashTime();
		h.waitFor(SecondSplashScreen.class, 120);
		h.frames(1);
		assertTrue(drawn("cp"));
		splashTime();
		h.waitFor(LoadingScreen.class, 40);
		// Loading hands over to the menu within 3 frames.
		h.waitFor(MenuScreen.class, 3);
		h.frames(30);
		assertTrue(drawn("title") && drawn("menuStart"));
	}

	@Test
	public void screenModeOneShowsTheSecondSplashThenLoadingThenTheMenu() throws Exception {
		GameHarness h = GameHarness.launch(() -> GameConfig.screenMode = 1);
		h.frames(1);
		assertTrue(h.screen() instanceof SecondSplashScreen && drawn("cp"));
		splashTime();
		h.waitFor(LoadingScreen.class, 40);
		h.waitFor(MenuScreen.class, 3);
		h.frames(30);
		assertTrue(drawn("title") && drawn("menuStart"));
	}
}
