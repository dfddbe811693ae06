package com.norrilix.jon.plane;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class ReloadAdListener extends AdListener {
	public ReloadAdListener(AirCombatGame game) {
		this.game = game;
	}

	public void onAdLoaded() {
	}

	public void onAdOpened() {
	}

	public void onAdClosed() {
		AirCombatGame.interstitialAd.loadAd(new AdRequest.Builder().build());
		AirCombatGame.interstitialAd.setAdListener(new ReloadAdListener(this.game));

		AirCombatGame.instance.adShowing = false;
	}

	public void onAdLeftApplication() {
		AirCombatGame.interstitialAd.loadAd(new AdRequest.Builder().build());
		AirCombatGame.interstitialAd.setAdListener(new ReloadAdListener(this.game));
		AirCombatGame.instance.adShowing = false;
	}

	public void onAdFailedToLoad(int error) {
		AirCombatGame.interstitialAd.loadAd(new AdRequest.Builder().build());
		AirCombatGame.interstitialAd.setAdListener(new ReloadAdListener(this.game));

		AirCombatGame.instance.adShowing = false;
	}

	final AirCombatGame game;
}
