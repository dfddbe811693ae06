package com.norrilix.jon.plane;

class ShowAdOnLoadListener extends com.google.android.gms.ads.a_2 {
	ShowAdOnLoadListener(AirCombatGame game) {
		this.game = game;
	}

	public void a() {
		if (AirCombatGame.adEnabled.equals("1"))
			this.game.secondAd.b();
	}

	public void a(int errorCode) {
	}

	final AirCombatGame game;
}
