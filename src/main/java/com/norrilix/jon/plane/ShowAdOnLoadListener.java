package com.norrilix.jon.plane;

import com.google.android.gms.ads.AdListener;

class ShowAdOnLoadListener extends AdListener {
	ShowAdOnLoadListener(AirCombatGame game) {
		this.game = game;
	}

	public void onAdLoaded() {
		if (AirCombatGame.adEnabled.equals("1"))
			this.game.secondAd.show();
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	final AirCombatGame game;
}
