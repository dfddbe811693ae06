// Stand-in for Play Services' InterstitialAd (obfuscated name f), written from this project's callers; shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class f {
	/** Test hook: how many ads were shown in all. */
	public static int shown;
	private final Handler main = new Handler(Looper.getMainLooper());
	private a_2 listener;
	private boolean loaded;

	public f(Context context) {
	}

	/** setAdUnitId */
	public void a(String adUnitId) {
	}

	/** loadAd: always succeeds, reported on the main looper. */
	public void a(b_2 request) {
		main.post(() -> {
			loaded = true;
			if (listener != null)
				listener.a();
		});
	}

	/** setAdListener */
	public void a(a_2 listener) {
		this.listener = listener;
	}

	/** isLoaded */
	public boolean a() {
		return loaded;
	}

	/** show: reports opened, then closed, on the main looper. */
	public void b() {
		if (!loaded)
			return;
		loaded = false;
		shown++;
		main.post(() -> {
			if (listener != null) {
				listener.d();
				listener.b();
			}
		});
	}
}
