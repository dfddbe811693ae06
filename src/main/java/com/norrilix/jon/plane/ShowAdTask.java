package com.norrilix.jon.plane;

class ShowAdTask implements Runnable {
	ShowAdTask(AirCombatGame game) {
		this.game = game;
	}

	public void run() {
		if (AirCombatGame.adEnabled.equals("1")
				&& AirCombatGame.interstitialAd.isLoaded()) {
			AirCombatGame.interstitialAd.show();
			AirCombatGame.interstitialAd
					.setAdListener(new ReloadAdListener(this.game));
			this.game.adShowing = true;
		}
	}

	final AirCombatGame game;
}
