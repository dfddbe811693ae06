// Stand-in for libGDX's Android audio: checks the asset exists and keeps play state; plays nothing. Every sound/music made is listed in `sounds`/`musics`.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AndroidAudio implements com.badlogic.gdx.Audio {
	public static final List<AndroidSound> sounds = new ArrayList<>();
	public static final List<AndroidMusic> musics = new ArrayList<>();

	public static class AndroidSound implements Sound {
		public final String path;
		public float volume;
		public int playCount;

		AndroidSound(String path) {
			this.path = path;
		}

		public void stop() {
		}

		public void play(float volume) {
			this.volume = volume;
			playCount++;
		}

		/**
		 * loop() here counts as one more play and keeps no looping state; libGDX repeats the sound
		 * until stopped.
		 */
		public void loop(float volume) {
			play(volume);
		}
	}

	public static class AndroidMusic implements Music {
		public final String path;
		public boolean looping, playing, disposed;
		public float volume = 1;
		public int playCount;

		AndroidMusic(String path) {
			this.path = path;
		}

		public void play() {
			if (!playing) playCount++;
			playing = true;
		}

		public void pause() {
			playing = false;
		}

		public void dispose() {
			playing = false;
			disposed = true;
		}

		public void stop() {
			playing = false;
		}

		public boolean isPlaying() {
			return playing;
		}

		public void setVolume(float volume) {
			this.volume = volume;
		}

		public void setLooping(boolean looping) {
			this.looping = looping;
		}
	}

	private static String check(FileHandle file) {
		try {
			file.read().close();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return file.path();
	}

	public Sound newSound(FileHandle file) {
		AndroidSound s = new AndroidSound(check(file));
		sounds.add(s);
		return s;
	}

	public Music newMusic(FileHandle file) {
		AndroidMusic m = new AndroidMusic(check(file));
		musics.add(m);
		return m;
	}
}
