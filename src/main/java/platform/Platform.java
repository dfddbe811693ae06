package platform;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.norrilix.jon.plane.AirCombatGame;

/** Game-to-Android bridge. */
public class Platform {
	/** Opens the URL with an ACTION_VIEW intent from the running activity, on the UI thread; a missing handler is ignored. */
	public static void openUrl(final String url) {
		final Activity activity = AirCombatGame.activity;
		// runOnUiThread lets any thread call openUrl; off the UI thread, the call returns before
		// the activity is started.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				try {
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				} catch (ActivityNotFoundException e) {
				}
			}
		});
	}
}
