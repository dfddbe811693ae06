package com.norrilix.jon.plane;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

public class InitHandler extends Handler {
	private AirCombatGame game;

	public InitHandler(Activity game) {
		this.game = ((AirCombatGame) game);
	}

	private void showToast(String text) {
		Toast.makeText(this.game, "初始化：" + text, Toast.LENGTH_LONG).show();
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		case 10000:
			showToast((String) msg.obj);
			this.game.dismissLoadingDialog();
			break;
		default:
			break;
		}
	}
}
