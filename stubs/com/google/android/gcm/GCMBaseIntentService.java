// Stand-in for the GCM client library's GCMBaseIntentService, with the callbacks GCMIntentService implements.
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
				GCMRegistrar.prefs(context).edit().putString("regId", regId).commit();
				onRegistered(context, regId);
			} else if (intent.getStringExtra("unregistered") != null) {
				String oldId = GCMRegistrar.prefs(context).getString("regId", "");
				GCMRegistrar.prefs(context).edit().remove("regId").commit();
				onUnregistered(context, oldId);
			} else if ("SERVICE_NOT_AVAILABLE".equals(error)) {
				onRecoverableError(context, error);
			} else if (error != null) {
				onError(context, error);
			}
		} else if ("com.google.android.c2dm.intent.RECEIVE".equals(action)) {
			onMessage(context, intent);
		}
	}

	protected abstract void onRegistered(Context context, String registrationId);

	protected abstract void onError(Context context, String errorId);

	protected abstract void onUnregistered(Context context, String registrationId);

	/** onRecoverableError: true means retry (the stand-in never retries). */
	protected boolean onRecoverableError(Context context, String errorId) {
		return true;
	}

	protected abstract void onMessage(Context context, Intent intent);
}
