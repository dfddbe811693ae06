package game;

import com.badlogic.gdx.graphics.g2d.i;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts the game from its launcher and plays the steps of the file
 * named by -Dsteps (frames n, tap x y, drag x1 y1 x2 y2, key BACK|MENU; stage coordinates, y up),
 * printing after each step, and whenever a new screen appears, the current screen and what was drawn.
 */
@RunWith(RobolectricTestRunner.class)
public class GameRunner {

	/** The draw log, with a run of one region (the map's tiles) given once with its count. */
	private static String summary() {
		StringBuilder out = new StringBuilder();
		for (int k = 0; k < i.drawn.size();) {
			String name = i.drawn.get(k).substring(0, i.drawn.get(k).lastIndexOf(' '));
			int n = 1;
			while (k + n < i.drawn.size() && i.drawn.get(k + n).startsWith(name + " ")) {
				n++;
			}
			out.append(out.length() > 0 ? "; " : "").append(n > 3 ? name + " x" + n + " from " + i.drawn.get(k).substring(name.length() + 1) : String.join("; ", i.drawn.subList(k, k + n)));
			k += n;
		}
		return out.toString();
	}

	@Test
	public void run() throws Exception {
		GameHarness h = GameHarness.launch(() -> GameConfig.screenMode = Integer.getInteger("screenMode", GameConfig.screenMode));
		shown = h.screen();
		for (String line : Files.readAllLines(Paths.get(System.getProperty("steps", "steps.txt")))) {
			String[] w = line.trim().split("\\s+");
			if (w[0].matches("frames|tap|drag|key")) {
				System.out.println("> " + line.trim());
			}
			switch (w[0]) {
			case "frames":
				for (int n = Integer.parseInt(w[1]); n > 0; n--) {
					frame(h);
				}
				break;
			case "tap":
				h.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
				break;
			case "drag":
				h.drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4]));
				break;
			case "key":
				h.key("BACK".equals(w[1]) ? android.view.KeyEvent.KEYCODE_BACK : android.view.KeyEvent.KEYCODE_MENU);
				break;
			default:
				continue;
			}
			print(h);
		}
		// After the last step the game runs on until its screen has stayed the same for 60 frames.
		for (int still = 0, n = 0; still < 60 && n < 1200; n++) {
			still = frame(h) ? 0 : still + 1;
		}
	}

	private ScreenBase shown;

	private void print(GameHarness h) {
		shown = h.screen();
		System.out.println("screen: " + shown.getClass().getName() + (h.activity.isFinishing() ? " (activity finished)" : ""));
		System.out.println("drawn: " + summary());
	}

	/** One frame; a new screen is printed once it has drawn its first frame. */
	private boolean frame(GameHarness h) {
		h.frames(1);
		if (h.screen() == shown) {
			return false;
		}
		h.frames(1);
		print(h);
		return true;
	}
}
