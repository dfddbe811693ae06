package com.norrilix.jon.plane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.KeyEvent;
import app.achievement.ExitScreen;
import app.achievement.MenuScreen;
import billing.core.state.GameState;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import game.GameHarness;
import game.ItemStore;
import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AirCombatGameTest {

	private static void awaitConfigFetch() throws InterruptedException {
		// The fetch thread starts with the game. Each one found is given up to 5 s to finish.
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t instanceof ConfigFetchThread)
				t.join(5000);
	}

	private static void assertFlags(String... flags) {
		// The order matches the three "#"-separated fields of the served body.
		assertEquals(Arrays.asList(flags), Arrays.asList(AirCombatGame.adEnabled, AirCombatGame.configFlagOne, AirCombatGame.configFlagTwo));
	}

	@Test
	public void configFetchTakesTheServedFlagsAndAnyFailureGivesOne() throws Exception {
		StandInServer server = new StandInServer();
		// Saved and put back in finally, so later tests keep the default address.
		String old = System.getProperty("plane.config.url");
		try {
			server.body = "0#2#3";
			System.setProperty("plane.config.url", server.url("/new/kv.php?type=faner&k=plane"));
			GameHarness h = GameHarness.launch();
			awaitConfigFetch();
			assertFlags("0", "2", "3");
			// The fetch is a POST with the body a=a.
			assertEquals("POST /new/kv.php?type=faner&k=plane a=a", server.requests.get(0));
			// a short answer, an error status, no server
			for (int c = 0; c < 3; c++) {
				if (c == 0)
					server.body = "0#2";
				else if (c == 1)
					server.status = 500;
				else
					System.setProperty("plane.config.url", "http://127.0.0.1:9/");
				// Set to "0" first, so any "1" afterwards can only come from the failure path.
				AirCombatGame.adEnabled = AirCombatGame.configFlagOne = AirCombatGame.configFlagTwo = "0";
				// run() is called directly on this thread, so it is finished before the assert.
				new ConfigFetchThread(h.activity).run();
				assertFlags("1", "1", "1");
			}
			// The third case reaches no server: one request at launch plus two.
			assertEquals(3, server.requests.size());
		} finally {
			server.stop();
			System.setProperty("plane.config.url", old != null ? old : "http://127.0.0.1:9/new/kv.php");
		}
	}

	@Test
	public void adsShowOnlyWhenEnabledAndLoadedAndReloadAfterEachCallback() throws Exception {
		GameHarness h = GameHarness.launch();
		awaitConfigFetch();
		assertEquals("1", AirCombatGame.adEnabled);
		assertEquals(1, InterstitialAd.shown); // the second ad, as soon as it loaded
		assertTrue(AirCombatGame.interstitialAd.isLoaded());
		h.waitFor(MenuScreen.class, 100);
		h.frames(30);
		h.key(KeyEvent.KEYCODE_BACK);
		// BACK on the menu shows an ad.
		assertEquals(2, InterstitialAd.shown);
		assertTrue(AirCombatGame.interstitialAd.isLoaded()); // closed, loaded again
		h.waitFor(ExitScreen.class, 40);
		for (int c = 0; c < 2; c++) {
			h.activity.showInterstitialAd();
			// The new listener does nothing on close, so no reload starts and the ad stays
			// unloaded.
			AirCombatGame.interstitialAd.setAdListener(new AdListener() { }); // swallows the close
			h.frames(1);
			assertFalse(AirCombatGame.interstitialAd.isLoaded());
			// Both callbacks of ReloadAdListener load the ad again.
			if (c == 0)
				new ReloadAdListener(h.activity).onAdFailedToLoad(3); // failed
			else
				new ReloadAdListener(h.activity).onAdLeftApplication(); // left the app
			h.frames(1);
			assertTrue(AirCombatGame.interstitialAd.isLoaded());
		}
		// Two shows before the loop, plus one for each of its two rounds.
		assertEquals(4, InterstitialAd.shown);
		// With ads off, showing is skipped but ads still load.
		AirCombatGame.adEnabled = "0";
		h.activity.showInterstitialAd();
		h.activity.secondAd.loadAd(new AdRequest.Builder().build());
		h.frames(1);
		assertTrue(AirCombatGame.interstitialAd.isLoaded() && h.activity.secondAd.isLoaded());
		assertEquals(4, InterstitialAd.shown);
	}

	@Test
	public void initMessageShowsItsToastAndDismissesTheLoadingDialog() throws Exception {
		GameHarness h = GameHarness.launch();
		Field field = AirCombatGame.class.getDeclaredField("loadingDialog");
		field.setAccessible(true);
		ProgressDialog dialog = (ProgressDialog) field.get(h.activity);
		dialog.show();
		// The message text is shown after a fixed prefix.
		AirCombatGame.initHandler.obtainMessage(10000, "ok").sendToTarget();
		h.frames(1);
		assertEquals("初始化：ok", ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.isShowing());
	}

	/** A billing result as the test's own call; the dialog on screen consumes it in the next frame. */
	private static void result(GameHarness h, int chargingRes, String pbid) {
		Intent data = new Intent().putExtra("charging_res", chargingRes).putExtra("pbid", pbid);
		// 334455 is the request code that the billing request uses. charging_res 10001 gives no
		// reward and 10000 pays.
		h.activity.onActivityResult(334455, Activity.RESULT_OK, data);
		h.frames(1);
		assertEquals(-1, GameState.state);
	}

	@Test
	public void paidResultRewardsTheDialogOnScreenAndUnpaidGivesNone() throws Exception {
		GameHarness h = GameHarness.launch();
		h.play(2);
		ItemStore.coinCount = 0;
		// The store dialog has to be on screen to take the result.
		h.tap("btnStore");
		result(h, 10001, "42");
		assertEquals(0, ItemStore.coinCount);
		result(h, 10000, "42");
		// On this dialog pbid 42 pays 20 coins.
		assertEquals(20, ItemStore.coinCount);
		ItemStore.loadItems();
		assertEquals(20, ItemStore.coinCount);
	}
}
