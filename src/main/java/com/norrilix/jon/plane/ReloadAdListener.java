package com.norrilix.jon.plane;

public class ReloadAdListener extends com.google.android.gms.ads.a_2 {
	public ReloadAdListener(AirCombatGame game) {
		this.game = game;
	}

	public void a() {
	}

	public void d() {
	}

	public void b() {
		AirCombatGame.interstitialAd.a(new com.google.android.gms.ads.d().a());
		AirCombatGame.interstitialAd.a(new ReloadAdListener(this.game));

		AirCombatGame.instance.adShowing = false;
	}

	public void c() {
		AirCombatGame.interstitialAd.a(new com.google.android.gms.ads.d().a());
		AirCombatGame.interstitialAd.a(new ReloadAdListener(this.game));
		AirCombatGame.instance.adShowing = false;
	}

	public void a(int error) {
		AirCombatGame.interstitialAd.a(new com.google.android.gms.ads.d().a());
		AirCombatGame.interstitialAd.a(new ReloadAdListener(this.game));

		AirCombatGame.instance.adShowing = false;
	}

	final AirCombatGame game;
}
