// Stand-in for Play Services' InterstitialAd, with the calls this project makes; shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	/** Test hook: how many ads were shown in all. */
	public static int shown;
	private final Handler main = new Handler(Looper.getMainLooper());
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	/**
	 * Ignored here; Play Services' InterstitialAd needs it before loadAd.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	/** loadAd: always succeeds, reported on the main looper. */
	public void loadAd(AdRequest request) {
		main.post(() -> {
			loaded = true;
			if (listener != null)
				listener.onAdLoaded();
		});
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public boolean isLoaded() {
		return loaded;
	}

	/** show: reports opened, then closed, on the main looper. */
	public void show() {
		if (!loaded)
			return;
		loaded = false;
		shown++;
		main.post(() -> {
			if (listener != null) {
				listener.onAdOpened();
				listener.onAdClosed();
			}
		});
	}
}
