// Stand-in for libGDX's Application interface.
package com.badlogic.gdx;

public interface Application {
	enum ApplicationType {
		Android, Desktop
	}

	Preferences getPreferences(String name);
	ApplicationType getType();
	void log(String tag, String msg);
}
