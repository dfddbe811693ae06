// Stand-in for Play Services' AdListener (obfuscated name a_2), written from this project's listeners; all no-ops.
package com.google.android.gms.ads;

public abstract class a_2 {
	/** onAdLoaded */
	public void a() {
	}

	/** onAdFailedToLoad */
	public void a(int errorCode) {
	}

	/** onAdClosed */
	public void b() {
	}

	/** onAdLeftApplication */
	public void c() {
	}

	/** onAdOpened */
	public void d() {
	}
}
