// Stand-in for the GCM client library's GCMRegistrar (obfuscated name a_2): the "registered on server" mark, in preferences.
package com.google.android.gcm;

import android.content.Context;
import android.content.SharedPreferences;

public final class a_2 {
	static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("com.google.android.gcm", Context.MODE_PRIVATE);
	}

	/** isRegisteredOnServer */
	public static boolean f(Context context) {
		return prefs(context).getBoolean("onServer", false);
	}

	/** setRegisteredOnServer */
	public static void setRegisteredOnServer(Context context, boolean flag) {
		prefs(context).edit().putBoolean("onServer", flag).commit();
	}
}
