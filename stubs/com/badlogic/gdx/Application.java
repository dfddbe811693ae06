// Stand-in for libGDX's Application interface (name not used by the project): a(String)=getPreferences, b()=getType, a(tag,msg)=log.
package com.badlogic.gdx;

public interface Application {
	q a(String name);
	b_2 b();
	void a(String tag, String msg);
}
