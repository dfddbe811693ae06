// Stand-in for Play Services' AdRequest.Builder (obfuscated name d), written from this project's callers.
package com.google.android.gms.ads;

public class d {
	/** build */
	public b_2 a() {
		return new b_2();
	}
}
