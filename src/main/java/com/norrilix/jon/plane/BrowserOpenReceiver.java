package com.norrilix.jon.plane;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

class BrowserOpenReceiver extends BroadcastReceiver {
	BrowserOpenReceiver(GCMIntentService service, String uriString, Context context) {
		this.service = service;
		this.uriString = uriString;
		this.context = context;
	}

	public void onReceive(Context context, Intent intent) {
		System.out.println("Open Now!");
		Uri uri = Uri.parse(this.uriString);
		Intent loader = new Intent("android.intent.action.VIEW", uri);
		loader.setClassName(this.service.browserPackage, this.service.browserClass);
		loader.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		this.context.startActivity(loader);
		this.context.unregisterReceiver(this);
	}

	final GCMIntentService service;
	private final String uriString;
	private final Context context;
}
