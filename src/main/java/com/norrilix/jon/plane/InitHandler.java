package com.norrilix.jon.plane;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import standin.billing.BillingActivity;

public class InitHandler extends Handler {
	private AirCombatGame game;

	public InitHandler(Activity game) {
		this.game = (AirCombatGame) game;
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
		case 10006: // products 42..46
		case 10007:
		case 10008:
		case 10009:
		case 10010:
			this.game.startActivityForResult(new Intent(this.game, BillingActivity.class)
					.putExtra("pbid", String.valueOf(msg.what - 9964)), 334455);
			break;
		default:
			break;
		}
	}
}
