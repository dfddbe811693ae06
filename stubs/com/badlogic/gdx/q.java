// Stand-in for libGDX's Preferences (obfuscated name); backed by Android SharedPreferences in AndroidApplication.
package com.badlogic.gdx;

public interface q {
	/** clear */
	void a();
	/** flush */
	void b();
	void a(String key, int value);
	void a(String key, boolean value);
	void a(String key, float value);
	/** getBoolean */
	boolean a(String key);
	/** getInteger */
	int b(String key);
	/** getFloat */
	float c(String key);
	/** contains */
	boolean d(String key);
}
