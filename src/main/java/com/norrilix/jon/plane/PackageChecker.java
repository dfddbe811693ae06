package com.norrilix.jon.plane;

import android.content.Context;
import android.content.pm.PackageManager;

class PackageChecker {
	boolean isInstalled(String packageName, Context context) {
		try {
			// Only NameNotFoundException counts as absent; any other exception from the lookup
			// propagates.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
