package com.norrilix.jon.plane;

import android.os.Handler;
import android.os.Message;

class MessageHandler extends Handler {
	public void handleMessage(Message msg) {
	}
}
