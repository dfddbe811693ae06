package com.norrilix.jon.plane;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Launcher activity: StartActivityTask opens the game and finishes this one. */
public class EntryActivity extends Activity {
	Intent intent;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// run is called directly, so it runs on the UI thread inside onCreate.
		new StartActivityTask(this).run();
	}
}
