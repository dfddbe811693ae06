// Stand-in for libGDX's Preferences; backed by Android SharedPreferences in AndroidApplication.
package com.badlogic.gdx;

public interface Preferences {
	void clear();
	void flush();
	void putInteger(String key, int value);
	void putBoolean(String key, boolean value);
	void putFloat(String key, float value);
	boolean getBoolean(String key);
	int getInteger(String key);
	float getFloat(String key);
	boolean contains(String key);
}
