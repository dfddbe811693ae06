// Stand-in for libGDX's Music: a()=play, b()=pause, c()=dispose, d()=stop, e()=isPlaying, a(float)=setVolume, a(boolean)=setLooping.
package com.badlogic.gdx.audio;

public interface Music {
	void a();
	void b();
	void c();
	void d();
	boolean e();
	void a(float volume);
	void a(boolean looping);
}
