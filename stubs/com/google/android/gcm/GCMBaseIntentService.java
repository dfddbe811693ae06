// Stand-in for the GCM client library's GCMBaseIntentService (obfuscated callback names), written from GCMIntentService.
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {
	protected GCMBaseIntentService(String... senderIds) {
		super("GCMIntentService-" + String.join(",", senderIds));
	}

	/** Turns the GCM registration and message intents into the callbacks below. */
	@Override
	protected void onHandleIntent(Intent intent) {
		Context context = getApplicationContext();
		String action = intent.getAction();
		if ("com.google.android.c2dm.intent.REGISTRATION".equals(action)) {
			String regId = intent.getStringExtra("registration_id");
			String error = intent.getStringExtra("error");
			if (regId != null) {
				a_2.prefs(context).edit().putString("regId", regId).commit();
				c(context, regId);
			} else if (intent.getStringExtra("unregistered") != null) {
				String oldId = a_2.prefs(context).getString("regId", "");
				a_2.prefs(context).edit().remove("regId").commit();
				d(context, oldId);
			} else if ("SERVICE_NOT_AVAILABLE".equals(error)) {
				a(context, error);
			} else if (error != null) {
				b(context, error);
			}
		} else if ("com.google.android.c2dm.intent.RECEIVE".equals(action)) {
			a(context, intent);
		}
	}

	/** onRegistered */
	protected abstract void c(Context context, String registrationId);

	/** onError */
	protected abstract void b(Context context, String errorId);

	/** onUnregistered */
	protected abstract void d(Context context, String registrationId);

	/** onRecoverableError: true means retry (the stand-in never retries). */
	protected boolean a(Context context, String errorId) {
		return true;
	}

	/** onMessage */
	protected abstract void a(Context context, Intent intent);
}
