// Stand-in for libGDX's Android audio: checks the asset exists and keeps play state; plays nothing. Every sound/music made is listed in `sounds`/`musics`.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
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

		public void a() {
		}

		public void a(float volume) {
			this.volume = volume;
			playCount++;
		}

		public void b(float volume) {
			a(volume);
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

		public void a() {
			if (!playing) playCount++;
			playing = true;
		}

		public void b() {
			playing = false;
		}

		public void c() {
			playing = false;
			disposed = true;
		}

		public void d() {
			playing = false;
		}

		public boolean e() {
			return playing;
		}

		public void a(float volume) {
			this.volume = volume;
		}

		public void a(boolean looping) {
			this.looping = looping;
		}
	}

	private static String check(com.badlogic.gdx.c.a_2 file) {
		try {
			file.b().close();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return file.path();
	}

	public Sound a(com.badlogic.gdx.c.a_2 file) {
		AndroidSound s = new AndroidSound(check(file));
		sounds.add(s);
		return s;
	}

	public Music b(com.badlogic.gdx.c.a_2 file) {
		AndroidMusic m = new AndroidMusic(check(file));
		musics.add(m);
		return m;
	}
}
