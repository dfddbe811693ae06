package com.norrilix.jon.plane;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import billing.core.state.GameState;
import game.GameConfig;
import game.MainGame;

public class AirCombatGame extends AndroidApplication {
	public static AirCombatGame instance;
	public static Activity activity;
	public static InitHandler initHandler;
	static InterstitialAd interstitialAd;
	InterstitialAd secondAd;
	public boolean adShowing;
	public static String configFlagOne = "1";
	public static String adEnabled = "1";
	public static String configFlagTwo = "1";
	private ProgressDialog loadingDialog;
	protected static Handler messageHandler = new MessageHandler();

	public static void checkConfig(boolean flag) {
		if (!GameConfig.sfxState.equals("on")) {
		}
	}

	public void dismissLoadingDialog() {
		if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
			this.loadingDialog.dismiss();
		}
	}

	public void showInterstitialAd() {
		runOnUiThread(new ShowAdTask(this));
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.i("info", "requestCode == " + requestCode);
		if (requestCode == 334455) {
			showInterstitialAd();
			if (data != null) {
				int state = data.getIntExtra("charging_res", 0);
				String pbid = data.getStringExtra("pbid");

				if (state == 10000) {
					GameState.state = 1;

					if (pbid.equals("42")) {
					} else {
						if (pbid.equals("43")) {
						} else {
							if (pbid.equals("44")) {
							} else {
								if (pbid.equals("45")) {
								} else
									pbid.equals("46");
							}
						}
					}
				} else if (state == 10001) {
					GameState.state = 2;
				}
			}
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		instance = this;
		this.adShowing = false;
		this.loadingDialog = new ProgressDialog(activity);
		this.loadingDialog.setIndeterminate(true);
		this.loadingDialog.setMessage("Load ...");
		initHandler = new InitHandler(activity);
		new ConfigFetchThread(this).start();
		interstitialAd = new InterstitialAd(instance);
		interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		interstitialAd.loadAd(new AdRequest.Builder().build());
		interstitialAd.setAdListener(new ReloadAdListener(this));
		this.secondAd = new InterstitialAd(this);
		this.secondAd.setAdUnitId("YOUR_SECOND_AD_UNIT_ID");
		this.secondAd.setAdListener(new ShowAdOnLoadListener(this));
		this.secondAd.loadAd(new AdRequest.Builder().build());

		initialize(new MainGame(), false);
	}
}
