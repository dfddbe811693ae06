package util;

import game.Globals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.b.b_2;

public class MusicPlayer {
	
	/**
	* BGM player
	* SFX player
	* BGM volume setter
	*/
	
	public static float volume = 1.0f;
	private static Music music;
	
	public static void stopMusic(){
		if(music!=null)
			music.b();
	}
	
	public static void setMusicVolume(float vol){
		volume = vol;
		if(music!=null)
			music.a(volume * 0.8f);
	}
	
	public static void playSfx(b_2 sfx){
		if(sfx!=null)
			((Sound) sfx).a(volume);
	}
	
	public static void playSfx(b_2 sfx,float vol){
		if(sfx!=null)
			((Sound) sfx).a(volume * vol);
	}
	
	public static void loadMusic(String path){
		music = Gdx.audio.b(Gdx.files.b(Globals.musicDir + path));
	}
	
	/**
	 * Starts only when music is loaded and e() is false; music plays at 80% of the shared volume.
	 */
	public static void playMusic(boolean loop){
		if(music != null && !music.e()){
			music.a(loop);
			music.a(volume * 0.8f);
			music.a();
		}
	}
	
	public static void playMusic(String path){
		loadMusic(path);
		playMusic(true);
	}
	
	public static void setLooping(boolean loop){
		if(music!=null)
			music.a(loop);
	}
	
	/**
	 * Makes sure the current music plays.
	 */
	public static void setMusicEnabled(boolean enabled){
		if(enabled)
			playMusic(true);
	}
	
	/**
	 * Sound effects are read from the SFX directory, music from the music directory.
	 */
	public static Sound loadSound(String path){
		return Gdx.audio.a(Gdx.files.b(Globals.sfxDir + path));
	}
	
	public static void pauseMusic(){
		if(music!=null && music.e())
			music.b();
	}
	
	public static void applyVolume(Sound sound){
		if(sound!=null){
			sound.b(volume);
			sound.a(volume);
		}
	}
	
	/**
	 * Calls d() and then c(), and clears the reference so the other calls do nothing until a new
	 * load.
	 */
	public static void disposeMusic(){
		if(music!=null){
			music.d();
			music.c();
			music = null;
		}
	}

	public static void stopSfx(Sound sound) {
		if(sound!=null)
			sound.a();
	}
}
