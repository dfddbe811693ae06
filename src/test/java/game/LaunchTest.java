package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import app.achievement.MenuScreen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.norrilix.jon.plane.EntryActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launcherOpensTheMainMenuWithItsButtons() throws Exception {
		// The package's launcher intent must resolve to EntryActivity.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.samuel.plane");
		assertEquals(EntryActivity.class.getName(), launch.getComponent().getClassName());
		GameHarness h = GameHarness.launch();
		// The entry activity finishes itself once it has started the game activity.
		assertTrue(h.entry.isFinishing());
		h.frames(30);
		MenuScreen menu = h.waitFor(MenuScreen.class, 1);
		for (String region : new String[] {"title", "menuContinue", "menuStart", "menuOption", "menuAchievement", "menuHelp", "menuQuit"}) {
			assertTrue(region + " drawn in " + SpriteBatch.drawn, SpriteBatch.drawn.stream().anyMatch(d -> d.startsWith(region + " ")));
		}
		// Root alpha 1 means the menu's fade-in has finished within those frames.
		assertEquals(1f, menu.stage.getRoot().color.a, 0.01f);
	}
}
