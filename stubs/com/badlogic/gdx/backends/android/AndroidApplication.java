// Stand-in for libGDX's AndroidApplication: binds Gdx to this Activity, feeds touches/keys to the input processor and runs listener.render() every 16 ms on the main Looper.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class AndroidApplication extends Activity {
	public static final int WIDTH = 480, HEIGHT = 800, FRAME_MILLIS = 16;
	private ApplicationListener listener;
	private AndroidInput input;
	private AndroidGraphics graphics;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable frame = this::frame;
	private boolean firstResume = true, inFrame, paused, destroyed;

	/**
	 * useGL20 is ignored and no GL surface is made here; libGDX's AndroidApplication sets up a GL
	 * view.
	 */
	public void initialize(ApplicationListener listener, boolean useGL20) {
		this.listener = listener;
		View view = new View(this) {
			public boolean onTouchEvent(MotionEvent event) {
				int x = (int) event.getX(), y = (int) event.getY();
				switch (event.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					input.touchDown(x, y);
					break;
				case MotionEvent.ACTION_MOVE:
					input.touchDragged(x, y);
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					input.touchUp(x, y);
					break;
				default:
					break;
				}
				return true;
			}
		};
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		// The view is fixed at 480 by 800 pixels here; libGDX fills the window.
		setContentView(view, new ViewGroup.LayoutParams(WIDTH, HEIGHT));
		install(this, view);
		input = (AndroidInput) Gdx.input;
		graphics = (AndroidGraphics) Gdx.graphics;
		listener.create();
		listener.resize(graphics.getWidth(), graphics.getHeight());
		handler.postDelayed(frame, FRAME_MILLIS);
	}

	/** Installs the Gdx singletons over this context's assets and preferences. */
	public static void install(Context context, View view) {
		App app = new App(context);
		AndroidGraphics graphics = new AndroidGraphics(view);
		AndroidAudio audio = new AndroidAudio();
		AndroidInput input = new AndroidInput();
		com.badlogic.gdx.Files files = path -> new FileHandle(path, context.getAssets());
		Gdx.app = app;
		Gdx.graphics = graphics;
		Gdx.audio = audio;
		Gdx.input = input;
		Gdx.files = files;
		Gdx.gl = new AndroidGL10();
	}

	/**
	 * Frames run on the main Looper here, not on a GL render thread as in libGDX.
	 */
	private void frame() {
		if (inFrame || paused || destroyed) return;
		inFrame = true;
		try {
			graphics.beginFrame();
			input.beginFrame();
			SpriteBatch.drawn.clear();
			listener.render();
		} finally {
			inFrame = false;
		}
		if (!paused && !destroyed) handler.postDelayed(frame, FRAME_MILLIS);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (input == null) return super.onKeyDown(keyCode, event);
		boolean caught = caught(keyCode);
		input.keyDown(keyCode);
		return caught || super.onKeyDown(keyCode, event);
	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (input == null) return super.onKeyUp(keyCode, event);
		// Key-up events never reach the input processor here; libGDX passes them on.
		return caught(keyCode) || super.onKeyUp(keyCode, event);
	}

	private boolean caught(int keyCode) {
		return keyCode == Input.Keys.BACK && input.catchBack || keyCode == Input.Keys.MENU && input.catchMenu;
	}

	protected void onPause() {
		super.onPause();
		if (listener == null || paused || destroyed) return;
		paused = true;
		handler.removeCallbacks(frame);
		listener.pause();
	}

	protected void onResume() {
		super.onResume();
		if (listener == null || destroyed) return;
		if (!firstResume && paused) {
			paused = false;
			listener.resume();
		}
		firstResume = false;
		paused = false;
		handler.removeCallbacks(frame);
		handler.postDelayed(frame, FRAME_MILLIS);
	}

	protected void onDestroy() {
		super.onDestroy();
		if (listener == null || destroyed) return;
		destroyed = true;
		handler.removeCallbacks(frame);
		listener.dispose();
	}

	/** Graphics: size of the game view (480x800 until it is laid out), delta time from the uptime clock between frames. */
	public static class AndroidGraphics implements com.badlogic.gdx.Graphics {
		private final View view;
		private long last = -1, fpsStart;
		private float delta = 1f / 60;
		private int fps, frames;

		AndroidGraphics(View view) {
			this.view = view;
		}

		void beginFrame() {
			long now = SystemClock.uptimeMillis();
			// Delta is capped at 0.1 s here; libGDX reports the raw gap.
			if (last >= 0) delta = Math.min(0.1f, (now - last) / 1000f);
			last = now;
			frames++;
			if (now - fpsStart >= 1000) {
				fps = frames;
				frames = 0;
				fpsStart = now;
			}
		}

		public int getWidth() {
			return view != null && view.getWidth() > 0 ? view.getWidth() : WIDTH;
		}

		public int getHeight() {
			return view != null && view.getHeight() > 0 ? view.getHeight() : HEIGHT;
		}

		public float getDeltaTime() {
			return delta;
		}

		public int getFramesPerSecond() {
			return fps;
		}
	}

	/** GL stand-in: draws nothing. */
	public static class AndroidGL10 implements com.badlogic.gdx.graphics.GL10 {
		public void glClear(int mask) {
		}

		public void glClearColor(float r, float g, float b, float a) {
		}
	}

	static class App implements com.badlogic.gdx.Application {
		private final Context context;

		App(Context context) {
			this.context = context;
		}

		public Preferences getPreferences(String name) {
			return new Prefs(context.getSharedPreferences(name, Context.MODE_PRIVATE));
		}

		public ApplicationType getType() {
			return ApplicationType.Android;
		}

		public void log(String tag, String msg) {
			android.util.Log.i(tag, msg);
		}
	}

	/** Preferences over SharedPreferences: puts and clear are buffered until flush() commits them. */
	static class Prefs implements Preferences {
		private final SharedPreferences prefs;
		private SharedPreferences.Editor editor;

		Prefs(SharedPreferences prefs) {
			this.prefs = prefs;
		}

		private SharedPreferences.Editor edit() {
			if (editor == null) editor = prefs.edit();
			return editor;
		}

		public void clear() {
			edit().clear();
		}

		public void flush() {
			if (editor != null) editor.commit();
			editor = null;
		}

		public void putInteger(String key, int value) {
			edit().putInt(key, value);
		}

		public void putBoolean(String key, boolean value) {
			edit().putBoolean(key, value);
		}

		public void putFloat(String key, float value) {
			edit().putFloat(key, value);
		}

		public boolean getBoolean(String key) {
			return prefs.getBoolean(key, false);
		}

		public int getInteger(String key) {
			return prefs.getInt(key, 0);
		}

		public float getFloat(String key) {
			return prefs.getFloat(key, 0);
		}

		public boolean contains(String key) {
			return prefs.contains(key);
		}
	}
}
