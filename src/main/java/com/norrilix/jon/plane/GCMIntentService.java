package com.norrilix.jon.plane;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;
import com.samuel.plane.R;

import java.util.List;

public class GCMIntentService extends GCMBaseIntentService {
	private static int notificationCounter = 0;
	BroadcastReceiver receiver;
	String browserPackage;
	String browserClass;

	public GCMIntentService() {
		super("YOUR_GCM_SENDER_ID");
	}

	protected void onRegistered(Context context, String registrationId) {
		Log.i("GCMIntentService", "Device registered");
		ServerRegistrar.register(context, registrationId);
	}

	public void onError(Context context, String errorId) {
		Log.i("GCMIntentService", "Received error: " + errorId);
	}

	protected void onUnregistered(Context context, String registrationId) {
		Log.i("GCMIntentService", "Device unregistered");
		if (GCMRegistrar.isRegisteredOnServer(context))
			ServerRegistrar.unregister(context, registrationId);
		else
			Log.i("GCMIntentService", "Ignoring unregister callback");
	}

	protected boolean onRecoverableError(Context context, String errorId) {
		Log.i("GCMIntentService", "Received recoverable error: " + errorId);
		return super.onRecoverableError(context, errorId);
	}

	protected void onMessage(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		String direct = (String) bundle.get("direct");
		String sound = (String) bundle.get("sound");
		String message = (String) bundle.get("alert");
		String path = (String) bundle.get("content");
		String type = (String) bundle.get("type");

		if (type.equals("market")) {
			if (direct.equals("1")) {
				System.out.println("I get Push!");
				KeyguardManager km = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
				boolean locked = km.inKeyguardRestrictedInputMode();

				if (locked) {
					System.out.println("Receiver");

					// Screen is locked: open the link once the user unlocks
					this.receiver = new MarketOpenReceiver(this, path, context);

					IntentFilter filter = new IntentFilter();
					filter.addAction("android.intent.action.USER_PRESENT");
					filter.setPriority(Integer.MAX_VALUE);
					context.registerReceiver(this.receiver, filter);
				} else {
					Uri uri = Uri.parse(path);
					Intent loader = new Intent("android.intent.action.VIEW", uri);
					loader.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
					loader.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(loader);
				}
			} else {
				NotificationManager manager = (NotificationManager) context
						.getSystemService("notification");
				Notification note = new Notification(R.drawable.googleplus, message,
						System.currentTimeMillis());
				note.flags |= Notification.FLAG_AUTO_CANCEL;
				if (sound.equals("1")) {
					note.defaults |= Notification.DEFAULT_SOUND;
				}
				Uri uri = Uri.parse(path);
				Intent loader = new Intent("android.intent.action.VIEW", uri);
				loader.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
				loader.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, loader, 0);

				note.setLatestEventInfo(context, message, "Click to see more!", pendingIntent);
				manager.notify(notificationCounter++, note);
				if (notificationCounter == 100000)
					notificationCounter = 0;
			}
		} else if (type.equals("browser")) {
			PackageChecker packageChecker = new PackageChecker();
			this.browserPackage = "com.android.browser";
			this.browserClass = "com.android.browser.BrowserActivity";

			if (direct.equals("1")) {
				Uri uri = Uri.parse(path);

				Intent loader = new Intent("android.intent.action.VIEW", uri);

				// Fall back to the first activity that can handle the link
				if (!packageChecker.isInstalled("com.android.browser", context)) {
					List<ResolveInfo> list = getApplicationContext().getPackageManager()
							.queryIntentActivities(loader, PackageManager.MATCH_DEFAULT_ONLY | PackageManager.GET_RESOLVED_FILTER);
					if (list.size() > 0) {
						ActivityInfo act = list.get(0).activityInfo;

						this.browserPackage = act.packageName;
						this.browserClass = act.name;
					}
				}

				System.out.println("I get Push!");
				KeyguardManager km = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
				boolean locked = km.inKeyguardRestrictedInputMode();

				if (locked) {
					System.out.println("Receiver");

					this.receiver = new BrowserOpenReceiver(this, path, context);

					IntentFilter filter = new IntentFilter();
					filter.addAction("android.intent.action.USER_PRESENT");
					filter.setPriority(Integer.MAX_VALUE);
					context.registerReceiver(this.receiver, filter);
				} else {
					loader.setClassName(this.browserPackage, this.browserClass);
					loader.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(loader);
				}
			} else {
				NotificationManager manager = (NotificationManager) context
						.getSystemService("notification");
				Notification note = new Notification(R.drawable.googleplus, message,
						System.currentTimeMillis());
				note.flags |= Notification.FLAG_AUTO_CANCEL;
				if (sound.equals("1")) {
					note.defaults |= Notification.DEFAULT_SOUND;
				}
				Uri uri = Uri.parse(path);
				Intent loader = new Intent("android.intent.action.VIEW", uri);

				if (!packageChecker.isInstalled("com.android.browser", context)) {
					List<ResolveInfo> list = getApplicationContext().getPackageManager()
							.queryIntentActivities(loader, PackageManager.MATCH_DEFAULT_ONLY | PackageManager.GET_RESOLVED_FILTER);
					if (list.size() > 0) {
						ActivityInfo act = list.get(0).activityInfo;
						this.browserPackage = act.packageName;
						this.browserClass = act.name;
					}
				}

				loader.setClassName(this.browserPackage, this.browserClass);
				loader.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, loader, 0);

				note.setLatestEventInfo(context, message, "Click to see more!", pendingIntent);
				manager.notify(notificationCounter++, note);
				if (notificationCounter == 100000)
					notificationCounter = 0;
			}
		} else if (type.equals("message")) {
			if (direct.equals("1")) {
				Intent loader = new Intent(context, EntryActivity.class);
				loader.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(loader);
			} else {
				NotificationManager manager = (NotificationManager) context
						.getSystemService("notification");
				Notification note = new Notification(R.drawable.googleplus, message,
						System.currentTimeMillis());
				note.flags |= Notification.FLAG_AUTO_CANCEL;
				if (sound.equals("1")) {
					note.defaults |= Notification.DEFAULT_SOUND;
				}
				Intent loader = new Intent(context, EntryActivity.class);
				PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, loader, 0);
				note.setLatestEventInfo(context, message, path, pendingIntent);
				manager.notify(notificationCounter++, note);
				if (notificationCounter == 100000)
					notificationCounter = 0;
			}
		}
	}
}
