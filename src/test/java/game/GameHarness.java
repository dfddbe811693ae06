package game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.norrilix.jon.plane.AirCombatGame;
import com.norrilix.jon.plane.EntryActivity;
import java.lang.reflect.Field;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Starts the game from its launcher under Robolectric and plays it as the host would: frames, touches and keys. */
public final class GameHarness {
	public final AirCombatGame activity;
	/** The launcher activity that started it. */
	public final EntryActivity entry;
	public final BaseGame game;
	/** The frame time that the game sets; tests run their frames without it. */
	public final long pace;
	private final View view;

	private GameHarness(AirCombatGame activity, EntryActivity entry) throws Exception {
		this.activity = activity;
		this.entry = entry;
		// AndroidApplication keeps the game in its private field "listener".
		Field listener = AndroidApplication.class.getDeclaredField("listener");
		listener.setAccessible(true);
		game = (BaseGame) listener.get(activity);
		pace = game.frameDuration;
		// Setting frameDuration to 0 lets frames() drive the game without the game's own pacing.
		// The game's value is kept in pace.
		game.frameDuration = 0;
		// The content view's first child is the game view, which takes the touches.
		view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Classes whose static state a test changes; Robolectric keeps statics between tests, so launch() puts them back. */
	private static final String[] STATIC_STATE = {"game.GameConfig", "game.Globals", "game.ItemStore", "game.BaseGame", "game.PlayScene",
			"billing.core.state.GameState", "app.achievement.GameAssets", "com.norrilix.jon.plane.AirCombatGame", "game.stage.StageData", "util.MusicPlayer",
			"com.badlogic.gdx.backends.android.AndroidInput", "com.google.android.gms.ads.InterstitialAd"};
	private static java.util.Map<Field, Object> initial;
	/** The game started last; a new launch pauses it, so only one game runs frames. */
	private static org.robolectric.android.controller.ActivityController<AirCombatGame> running;

	private static void resetStatics() throws Exception {
		// The first call records every non-final static of STATIC_STATE. Every call writes the
		// recorded values back.
		if (initial == null) {
			initial = new java.util.HashMap<>();
			for (String name : STATIC_STATE) {
				for (Field f : Class.forName(name).getDeclaredFields()) {
					int m = f.getModifiers();
					if (java.lang.reflect.Modifier.isStatic(m) && !java.lang.reflect.Modifier.isFinal(m)) {
						f.setAccessible(true);
						Object v = f.get(null);
						// Vectors and HashMaps are recorded as new empty ones.
						initial.put(f, v instanceof java.util.Vector ? new java.util.Vector<>() : v instanceof java.util.HashMap ? new java.util.HashMap<>() : v);
					}
				}
			}
		}
		for (java.util.Map.Entry<Field, Object> e : initial.entrySet()) {
			Object v = e.getValue();
			// Each restore gives a new empty Vector or HashMap and a copy of an int[]. Any other
			// value goes back as the same reference.
			e.getKey().set(null, v instanceof java.util.Vector ? new java.util.Vector<>() : v instanceof java.util.HashMap ? new java.util.HashMap<>() : v instanceof int[] ? ((int[]) v).clone() : v);
		}
	}

	/** EntryActivity starts AirCombatGame; the config fetch is pointed at a closed loopback port unless a test set it. */
	public static GameHarness launch() throws Exception {
		return launch(() -> { });
	}

	/** As launch(), with the given settings applied after the reset and before the game starts. */
	public static GameHarness launch(Runnable settings) throws Exception {
		// Robolectric gives each test a new Application, so a game from an earlier test is left
		// alone.
		if (running != null && running.get().getApplication() == org.robolectric.RuntimeEnvironment.getApplication()) {
			running.pause();
			// Runs the work the pause posted before the statics are reset.
			shadowOf(Looper.getMainLooper()).idle();
		}
		resetStatics();
		// The sound and music lists are cleared in place, not restored.
		com.badlogic.gdx.backends.android.AndroidAudio.sounds.clear();
		com.badlogic.gdx.backends.android.AndroidAudio.musics.clear();
		settings.run();
		if (System.getProperty("plane.config.url") == null) {
			// Port 9 on loopback, so the config fetch fails quickly unless a test set a URL.
			System.setProperty("plane.config.url", "http://127.0.0.1:9/new/kv.php");
		}
		EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
		// Robolectric only records the start, so the game is built from the recorded intent.
		Intent next = shadowOf(entry).getNextStartedActivity();
		running = Robolectric.buildActivity(AirCombatGame.class, next).setup();
		return new GameHarness(running.get(), entry);
	}

	/**
	 * Does Android's part for an activity that the game started for a result: runs it and hands its result to the game's
	 * onActivityResult. Returns "request extras -> result extras", or null if none was started.
	 */
	public String answerActivityForResult() throws Exception {
		ShadowActivity.IntentForResult request;
		do { // Robolectric lists every started activity here, a plain start with request code -1
			request = shadowOf(activity).getNextStartedActivityForResult();
		} while (request != null && request.requestCode < 0);
		if (request == null) {
			return null;
		}
		Activity started = Robolectric.buildActivity(Class.forName(request.intent.getComponent().getClassName()).asSubclass(Activity.class), request.intent).setup().get();
		int code = shadowOf(started).getResultCode();
		Intent result = shadowOf(started).getResultIntent();
		// receiveResult delivers the result to the game's onActivityResult. One frame lets the
		// game act on it.
		shadowOf(activity).receiveResult(request.intent, code, result);
		frames(1);
		return request.requestCode + " " + extras(request.intent) + " -> " + code + " " + extras(result);
	}

	/** An intent's extras as "key=value ...", sorted by key. */
	private static String extras(Intent intent) {
		// The TreeMap sorts by key, so the text is the same on every run.
		java.util.TreeMap<String, Object> all = new java.util.TreeMap<>();
		android.os.Bundle extras = intent == null ? null : intent.getExtras();
		if (extras != null) {
			for (String key : extras.keySet()) {
				all.put(key, extras.get(key));
			}
		}
		return all.toString();
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			// Each frame moves the main looper's clock on by FRAME_MILLIS and runs whatever is due
			// by then.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AndroidApplication.FRAME_MILLIS));
		}
	}

	public ScreenBase screen() {
		return game.screen;
	}

	/** The current screen's own stage. */
	public Stage stage() {
		return ((BaseScreen) game.screen).stage;
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// MotionEvent y counts down from the top, and stage y counts up. For example, y = 0
		// becomes HEIGHT.
		MotionEvent e = MotionEvent.obtain(now, now, action, x, AndroidApplication.HEIGHT - y, 0);
		view.dispatchTouchEvent(e);
		e.recycle();
	}

	/** A tap at stage coordinates (y up), then one frame. */
	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	public void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		frames(1);
		// Four moves at quarter steps, one frame each. From y 0 to 100 they go to 25, 50, 75 and
		// 100.
		for (int i = 1; i <= 4; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4);
			frames(1);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frames(1);
	}

	/** Taps the middle of the named actor of the given stage. */
	public void tap(Stage stage, String name) {
		Actor actor = stage.findActor(name);
		if (actor == null) {
			throw new AssertionError("no actor " + name);
		}
		float x = actor.x + actor.width / 2, y = actor.y + actor.height / 2;
		// Adding each parent's offset turns the actor's own x and y into stage coordinates.
		for (Actor p = actor.parent; p != null; p = p.parent) {
			x += p.x;
			y += p.y;
		}
		tap(x, y);
	}

	public void tap(String name) {
		tap(stage(), name);
	}

	public void key(int keyCode) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		frames(1);
	}

	/** Enters play at the given level the way the menu builds it (the LoadingScreen made after it catches BACK), and runs one frame. */
	public PlayScene play(int level) {
		// Stored as a byte, so the level has to fit in a byte.
		Globals.minLevel = (byte) level;
		PlayScene scene = new PlayScene(game);
		new app.achievement.LoadingScreen(game, scene);
		game.setScreen(scene);
		frames(1);
		return (PlayScene) game.screen;
	}

	/** Runs frames until the screen is of the given class; fails after max frames. */
	public <T extends ScreenBase> T waitFor(Class<T> type, int max) {
		// Checks before each frame, so no frame runs if the screen already matches. At most max
		// frames run.
		for (int i = 0; i < max && !type.isInstance(game.screen); i++) {
			frames(1);
		}
		if (!type.isInstance(game.screen)) {
			throw new AssertionError("screen is " + game.screen.getClass().getSimpleName() + ", not " + type.getSimpleName());
		}
		return type.cast(game.screen);
	}
}
