package com.norrilix.jon.plane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import com.google.android.gcm.GCMRegistrar;
import com.samuel.plane.R;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.IntentServiceController;
import org.robolectric.shadows.ShadowLog;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GCMIntentServiceTest {
	/**
	 * The component strings are in ComponentName.flattenToString form: "package/class".
	 */
	private static final String PAGE = "http://example.org/page", MARKET = "market://details?id=org.example";
	private static final String VENDING = "com.android.vending/com.android.vending.AssetBrowserActivity",
			STOCK = "com.android.browser/com.android.browser.BrowserActivity", VIEWER = "org.viewer/org.viewer.ViewActivity",
			ENTRY = "com.samuel.plane/com.norrilix.jon.plane.EntryActivity";
	private final Application app = RuntimeEnvironment.getApplication();

	private void handle(Intent intent) {
		// create() and then handleIntent() run the service's work on the test thread.
		Robolectric.buildIntentService(GCMIntentService.class, intent).create().handleIntent();
	}

	private IntentServiceController<GCMIntentService> push(String type, String direct, String sound, String content, boolean locked) {
		IntentServiceController<GCMIntentService> service = Robolectric.buildIntentService(GCMIntentService.class,
				new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("type", type).putExtra("direct", direct)
						.putExtra("sound", sound).putExtra("alert", "News").putExtra("content", content)).create();
		// Restricted input mode is how the service sees a locked screen.
		shadowOf((KeyguardManager) service.get().getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(locked);
		return service.handleIntent();
	}

	private void stockBrowser(boolean installed) {
		if (installed) {
			PackageInfo info = new PackageInfo();
			info.packageName = "com.android.browser";
			// Whether the stock browser is installed decides whether a page opens in it or in
			// whatever resolves the view intent.
			shadowOf(app.getPackageManager()).installPackage(info);
		} else {
			shadowOf(app.getPackageManager()).removePackage("com.android.browser");
		}
	}

	private List<BroadcastReceiver> receivers() {
		return shadowOf(app).getRegisteredReceivers().stream().map(w -> w.broadcastReceiver).collect(Collectors.toList());
	}

	@Test
	public void registrationTellsThePushServerAndUnregistrationOnlyWhenRegistered() throws Exception {
		StandInServer server = new StandInServer();
		System.setProperty("plane.push.url", server.url("/gcm/"));
		try {
			Intent registration = new Intent("com.google.android.c2dm.intent.REGISTRATION");
			handle(new Intent(registration).putExtra("registration_id", "reg-1"));
			assertTrue(GCMRegistrar.isRegisteredOnServer(app));
			handle(new Intent(registration).putExtra("unregistered", "com.samuel.plane"));
			assertFalse(GCMRegistrar.isRegisteredOnServer(app));
			// Nothing is registered any more, so this call sends no request and only logs.
			handle(new Intent(registration).putExtra("unregistered", "com.samuel.plane"));
			assertEquals(Arrays.asList("POST /gcm/register regId=reg-1", "POST /gcm/unregister regId=reg-1"), server.requests);
			assertTrue(ShadowLog.getLogsForTag("GCMIntentService").stream().anyMatch(l -> l.msg.equals("Ignoring unregister callback")));
		} finally {
			server.stop();
			System.clearProperty("plane.push.url");
		}
	}

	@Test
	public void directPushesOpenTheirTargetAtOnceOrAfterUnlock() {
		ResolveInfo viewer = new ResolveInfo();
		viewer.activityInfo = new ActivityInfo();
		viewer.activityInfo.packageName = "org.viewer";
		viewer.activityInfo.name = "org.viewer.ViewActivity";
		// The viewer answers view intents for the page when the stock browser is absent.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(PAGE)), viewer);
		String[][] cases = { // type, content, keyguard on, stock browser installed, opened
				{"market", MARKET, "0", "0", VENDING}, {"market", MARKET, "1", "0", VENDING},
				{"browser", PAGE, "0", "1", STOCK}, {"browser", PAGE, "0", "0", VIEWER}, {"browser", PAGE, "1", "0", VIEWER},
				{"message", "Hello", "1", "0", ENTRY}};
		for (String[] c : cases) {
			stockBrowser(c[3].equals("1"));
			push(c[0], "1", "0", c[1], c[2].equals("1"));
			// While locked, market and browser pushes wait for unlock. Their receiver is the one
			// registered last. Message pushes open at once.
			if (c[2].equals("1") && !c[0].equals("message")) {
				assertNull(shadowOf(app).getNextStartedActivity());
				BroadcastReceiver waiting = receivers().get(receivers().size() - 1);
				assertEquals(c[0].equals("market") ? MarketOpenReceiver.class : BrowserOpenReceiver.class, waiting.getClass());
				app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
				shadowOf(Looper.getMainLooper()).idle();
				// A receiver unregisters itself after it fires.
				assertFalse(receivers().contains(waiting));
			}
			Intent opened = shadowOf(app).getNextStartedActivity();
			assertEquals(Arrays.toString(c), c[4], opened.getComponent().flattenToString());
			// Message pushes open the entry activity with no data. The others carry their content
			// as the URI.
			assertEquals(c[0].equals("message") ? null : c[1], opened.getDataString());
			// Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a service context.
			assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		}
		// two pushes that one running service takes while locked: the unlock opens both, and each receiver leaves
		IntentServiceController<GCMIntentService> service = push("browser", "1", "0", PAGE, true);
		// A second message to the same service while locked registers a second receiver.
		service.get().onMessage(service.get(), service.getIntent()); // the message callback, as for a queued second push
		app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		shadowOf(Looper.getMainLooper()).idle();
		// One start for each waiting receiver.
		assertEquals(VIEWER, shadowOf(app).getNextStartedActivity().getComponent().flattenToString());
		assertEquals(VIEWER, shadowOf(app).getNextStartedActivity().getComponent().flattenToString());
		assertTrue(receivers().stream().noneMatch(r -> r instanceof BrowserOpenReceiver));
	}

	@Test
	public void otherPushesPostANotificationWhoseTapOpensTheTarget() {
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		stockBrowser(true);
		String[][] cases = { // type, content, sound, opened, text
				{"market", MARKET, "1", VENDING, "Click to see more!"}, {"browser", PAGE, "0", STOCK, "Click to see more!"},
				{"message", "Hello", "1", ENTRY, "Hello"}};
		for (String[] c : cases) {
			// Cleared so that entry 0 is this push's notification.
			manager.cancelAll();
			push(c[0], "0", c[2], c[1], false);
			// Pushes that are not direct open nothing until their notification is tapped.
			assertNull(shadowOf(app).getNextStartedActivity());
			Notification note = shadowOf(manager).getAllNotifications().get(0);
			assertEquals(R.drawable.googleplus, note.icon);
			// A sound flag of "1" sets DEFAULT_SOUND.
			assertEquals(c[2].equals("1"), (note.defaults & Notification.DEFAULT_SOUND) != 0);
			assertEquals("News", note.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
			// Market and browser pushes show fixed text. Message pushes show their content.
			assertEquals(c[4], note.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
			assertEquals(c[3], shadowOf(note.contentIntent).getSavedIntent().getComponent().flattenToString());
		}
	}
}
