// Stand-in for Play Services' AdRequest (obfuscated name b_2), written from this project's callers; carries nothing.
package com.google.android.gms.ads;

public class b_2 {
}
