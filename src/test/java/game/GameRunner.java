package game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.google.android.gms.ads.InterstitialAd;
import com.norrilix.jon.plane.GCMIntentService;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.server.StandInServer;

/**
 * The README's start command: starts the game from its launcher at the game's own pace and plays the steps of the file
 * named by -Dsteps (frames n, tap x y, drag x1 y1 x2 y2, key BACK|MENU; stage coordinates, y up; register ID and
 * push key=value ... hand GCMIntentService what GCM would send), printing after each step, and whenever a new screen
 * appears, the current screen and what was drawn. It does the host's part: the config and push servers (the stand-in
 * server on loopback, serving -Dconfig as the config answer) and the activities started for a result, and prints each
 * server request, shown ad and activity result.
 */
@RunWith(RobolectricTestRunner.class)
public class GameRunner {

	/** The draw log, with a run of one region (the map's tiles) given once with its count. */
	private static String summary() {
		StringBuilder out = new StringBuilder();
		for (int k = 0; k < SpriteBatch.drawn.size();) {
			// Draw log entries read "region x,y", so everything before the last space is the
			// region name.
			String name = SpriteBatch.drawn.get(k).substring(0, SpriteBatch.drawn.get(k).lastIndexOf(' '));
			int n = 1;
			// Counts how many entries in a row share that region; only neighbouring entries are
			// merged, never separated ones.
			while (k + n < SpriteBatch.drawn.size() && SpriteBatch.drawn.get(k + n).startsWith(name + " ")) {
				n++;
			}
			// A run longer than 3 becomes "region xN from x,y", taking the first entry's position.
			// Five tile entries from 0,0 print as "tiles x5 from 0,0". Runs of up to 3 are listed
			// entry by entry.
			out.append(out.length() > 0 ? "; " : "").append(n > 3 ? name + " x" + n + " from " + SpriteBatch.drawn.get(k).substring(name.length() + 1) : String.join("; ", SpriteBatch.drawn.subList(k, k + n)));
			k += n;
		}
		return out.toString();
	}

	@Test
	public void run() throws Exception {
		server = new StandInServer();
		server.body = System.getProperty("config", "1#1#1");
		// Both URLs are set as system properties before launch, so the game reads the loopback
		// addresses.
		System.setProperty("plane.config.url", server.url("/new/kv.php?type=faner&k=plane"));
		System.setProperty("plane.push.url", server.url("/gcm/"));
		// Without -DscreenMode the current screen mode is kept.
		GameHarness h = GameHarness.launch(() -> GameConfig.screenMode = Integer.getInteger("screenMode", GameConfig.screenMode));
		h.game.frameDuration = h.pace;
		for (String line : Files.readAllLines(Paths.get(System.getProperty("steps", "steps.txt")))) {
			// A blank line gives [""], which falls to the default case like any unknown word.
			String[] words = line.trim().split("\\s+");
			if (words[0].matches("frames|tap|drag|key|register|push")) {
				System.out.println("> " + line.trim());
			}
			switch (words[0]) {
			case "frames":
				for (int n = Integer.parseInt(words[1]); n > 0; n--) {
					frame(h);
				}
				break;
			case "tap":
				h.tap(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
				break;
			case "drag":
				h.drag(Float.parseFloat(words[1]), Float.parseFloat(words[2]), Float.parseFloat(words[3]), Float.parseFloat(words[4]));
				break;
			case "key":
				h.key("BACK".equals(words[1]) ? android.view.KeyEvent.KEYCODE_BACK : android.view.KeyEvent.KEYCODE_MENU);
				break;
			case "register":
				gcm(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", words[1]));
				break;
			case "push":
				Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE");
				// Splits only at whitespace followed by "name=", so a value may hold spaces. "push
				// title=Hi there id=3" gives title "Hi there" and id "3". Each piece must contain
				// '=', or substring throws.
				for (String extra : line.trim().substring(4).trim().split("\\s+(?=\\w+=)")) {
					message.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
				}
				gcm(message);
				break;
			default:
				// Unknown lines are skipped without a report or a screen print.
				continue;
			}
			report(h);
			print(h);
		}
		// After the last step the game runs on until its screen has stayed the same for 60 frames.
		for (int still = 0, n = 0; still < 60 && n < 1200; n++) {
			// Any screen change resets the count; 1200 frames bound the wait if the screen keeps
			// changing.
			still = frame(h) ? 0 : still + 1;
		}
	}

	private ScreenBase shown;
	private StandInServer server;
	private int requests, ads;

	/** Hands GCMIntentService an intent from GCM and prints the notifications it posted and the activities it started. */
	private void gcm(Intent intent) {
		Application app = RuntimeEnvironment.getApplication();
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Counts the notifications already posted, so only those from this intent are printed.
		int posted = shadowOf(manager).size();
		// Clears the queue of started activities, so the loop below prints only what this intent
		// started.
		shadowOf(app).clearNextStartedActivities();
		Robolectric.buildIntentService(GCMIntentService.class, intent).create().handleIntent();
		for (Notification note : shadowOf(manager).getAllNotifications().subList(posted, shadowOf(manager).size())) {
			System.out.println("notification: " + note.extras.getCharSequence(Notification.EXTRA_TITLE) + " / " + note.extras.getCharSequence(Notification.EXTRA_TEXT)
					+ ", a tap opens " + shadowOf(note.contentIntent).getSavedIntent().toUri(0));
		}
		for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null;) {
			System.out.println("activity started: " + started.toUri(0));
		}
	}

	/** Answers an activity started for a result, then prints what the host saw since the last report: server requests, shown ads. */
	private void report(GameHarness h) throws Exception {
		// Null when no activity is waiting for a result.
		String answer = h.answerActivityForResult();
		if (answer != null) {
			System.out.println("activity result: " + answer);
		}
		// The cursor is a field, so each request is printed once across all reports.
		for (; requests < server.requests.size(); requests++) {
			System.out.println("server: " + server.requests.get(requests));
		}
		// Works the same way for ads: InterstitialAd.shown is a running total.
		for (; ads < InterstitialAd.shown; ads++) {
			System.out.println("ad shown");
		}
	}

	private void print(GameHarness h) {
		// Remembering the printed screen lets frame() notice the next change.
		shown = h.screen();
		System.out.println("screen: " + shown.getClass().getName() + (h.activity.isFinishing() ? " (activity finished)" : ""));
		System.out.println("drawn: " + summary());
	}

	/** One frame; a new screen is printed once it has drawn its first frame. */
	private boolean frame(GameHarness h) throws Exception {
		h.frames(1);
		report(h);
		if (h.screen() == shown) {
			return false;
		}
		// A second frame so the new screen has drawn before its draw log is printed.
		h.frames(1);
		print(h);
		// True means the screen changed, which restarts the "still" count in run().
		return true;
	}
}
