package com.norrilix.jon.plane;

import android.content.Intent;

class StartActivityTask implements Runnable {
	StartActivityTask(EntryActivity activity) {
		this.activity = activity;
	}

	public void run() {
		this.activity.intent = new Intent(this.activity,
				 AirCombatGame.class);
		this.activity.startActivity(this.activity.intent);
		this.activity.finish();
	}

	final EntryActivity activity;
}
