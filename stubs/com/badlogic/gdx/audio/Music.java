// Stand-in for libGDX's Music.
package com.badlogic.gdx.audio;

public interface Music {
	void play();
	void pause();
	void dispose();
	void stop();
	boolean isPlaying();
	void setVolume(float volume);
	void setLooping(boolean looping);
}
