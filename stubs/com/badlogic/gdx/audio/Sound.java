// Stand-in for libGDX's Sound.
package com.badlogic.gdx.audio;

public interface Sound {
	void stop();
	void play(float volume);
	void loop(float volume);
}
