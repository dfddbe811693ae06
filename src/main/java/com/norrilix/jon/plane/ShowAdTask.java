package com.norrilix.jon.plane;

class ShowAdTask implements Runnable {
	ShowAdTask(AirCombatGame game) {
		this.game = game;
	}

	public void run() {
		if (AirCombatGame.adEnabled.equals("1")
				&& AirCombatGame.interstitialAd.a()) {
			AirCombatGame.interstitialAd.b();
			AirCombatGame.interstitialAd
					.a(new ReloadAdListener(this.game));
			this.game.adShowing = true;
		}
	}

	final AirCombatGame game;
}
