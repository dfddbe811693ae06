package com.norrilix.jon.plane;

class ConfigFetchThread extends Thread {
	ConfigFetchThread(AirCombatGame game) {
		this.game = game;
	}

	public void run() {
		// The server answers with '#'-separated flags; any failure resets all flags to "1"
		try {
			HttpPostClient client = new HttpPostClient(
					System.getProperty("plane.config.url", "http://config.example/new/kv.php?type=faner&k=plane"));
			String result = client.post();
			String[] flags = result.split("#");

			AirCombatGame.adEnabled = flags[0];
			AirCombatGame.configFlagOne = flags[1];
			AirCombatGame.configFlagTwo = flags[2];
		} catch (Exception e) {
			AirCombatGame.adEnabled = "1";
			AirCombatGame.configFlagOne = "1";
			AirCombatGame.configFlagTwo = "1";
		}
	}

	final AirCombatGame game;
}
