package com.norrilix.jon.plane;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

class MarketOpenReceiver extends BroadcastReceiver {
	MarketOpenReceiver(GCMIntentService service, String uriString, Context context) {
		this.service = service;
		this.uriString = uriString;
		this.context = context;
	}

	public void onReceive(Context context, Intent intent) {
		System.out.println("Open Now!");
		Uri uri = Uri.parse(this.uriString);
		Intent loader = new Intent("android.intent.action.VIEW", uri);
		loader.setClassName("com.android.vending",
				"com.android.vending.AssetBrowserActivity");
		loader.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		this.context.startActivity(loader);
		this.context.unregisterReceiver(this);
	}

	final GCMIntentService service;
	private final String uriString;
	private final Context context;
}
