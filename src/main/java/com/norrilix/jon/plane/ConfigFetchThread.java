package com.norrilix.jon.plane;

class ConfigFetchThread extends Thread {
	ConfigFetchThread(AirCombatGame game) {
		this.game = game;
	}

	public void run() {
		// The server answers with '#'-separated flags; any failure resets all flags to "1"
		try {
			HttpPostClient clienter = new HttpPostClient(
					System.getProperty("plane.config.url", "http://config.example/new/kv.php?type=faner&k=plane"));
			String result = clienter.post();
			String[] methodlist = result.split("#");

			AirCombatGame.adEnabled = methodlist[0];
			AirCombatGame.configFlagOne = methodlist[1];
			AirCombatGame.configFlagTwo = methodlist[2];
		} catch (Exception e) {
			AirCombatGame.adEnabled = "1";
			AirCombatGame.configFlagOne = "1";
			AirCombatGame.configFlagTwo = "1";
		}
	}

	final AirCombatGame game;
}
