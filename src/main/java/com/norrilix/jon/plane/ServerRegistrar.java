package com.norrilix.jon.plane;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import android.content.Context;
import android.util.Log;
import com.google.android.gcm.GCMRegistrar;

/** Tells the app's push server about this device's GCM registration id. */
final class ServerRegistrar {
	/** The push server's base URL; the system property plane.push.url points it at a server on this machine. */
	static final String DEFAULT_URL = "http://push.example/gcm/";

	static void register(Context context, String regId) {
		// The registered flag changes only after a 200 answer; a failed post leaves it as it was.
		if (post("register", regId))
			GCMRegistrar.setRegisteredOnServer(context, true);
	}

	static void unregister(Context context, String regId) {
		if (post("unregister", regId))
			GCMRegistrar.setRegisteredOnServer(context, false);
	}

	/** POSTs regId=<id> to the server; true if it answered 200. */
	private static boolean post(String path, String regId) {
		try {
			// path is appended directly, so the base URL must end with a slash.
			URL url = new URL(System.getProperty("plane.push.url", DEFAULT_URL) + path);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = conn.getOutputStream();
			// The id is form-encoded so characters like + or & survive in the body.
			out.write(("regId=" + URLEncoder.encode(regId, "UTF-8")).getBytes("UTF-8"));
			out.close();
			int status = conn.getResponseCode();
			conn.disconnect();
			return status == 200;
		} catch (IOException e) {
			// Only IOException is caught; a non-200 answer returns false without logging.
			Log.i("ServerRegistrar", "Push server not reached: " + e);
			return false;
		}
	}
}
