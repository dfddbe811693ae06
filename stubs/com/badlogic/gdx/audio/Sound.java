// Stand-in for libGDX's Sound (real name), a subtype of the obfuscated b.b_2: a()=stop, a(float)=play(volume), b(float)=loop(volume).
package com.badlogic.gdx.audio;

public interface Sound extends com.badlogic.gdx.b.b_2 {
	void a();
	void a(float volume);
	void b(float volume);
}
