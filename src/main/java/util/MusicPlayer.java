/*
 * Static audio helper holding one current music track and a shared volume used by both music and
 * sound effects. loadMusic replaces the track, and playMusic starts it only when one is loaded and
 * not already playing. disposeMusic stops the track, releases it and clears the reference, after
 * which the play calls do nothing until the next load. Music plays at 0.8 of the volume, so a
 * volume of 1.0 gives 0.8.
 */
package util;

import game.Globals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class MusicPlayer {
	
	/**
	* BGM player
	* SFX player
	* BGM volume setter
	*/
	
	public static float volume = 1.0f;
	private static Music music;
	
	public static void stopMusic(){
		// Pauses rather than stops, so a later playMusic resumes from the same position.
		if(music!=null)
			music.pause();
	}
	
	public static void setMusicVolume(float vol){
		volume = vol;
		if(music!=null)
			music.setVolume(volume * 0.8f);
	}
	
	public static void playSfx(Sound sfx){
		if(sfx!=null)
			((Sound) sfx).play(volume);
	}
	
	public static void playSfx(Sound sfx,float vol){
		// The per-call level scales the shared volume, so a volume of 0.5 and a vol of 0.6 play at
		// 0.3.
		if(sfx!=null)
			((Sound) sfx).play(volume * vol);
	}
	
	public static void loadMusic(String path){
		music = Gdx.audio.newMusic(Gdx.files.internal(Globals.musicDir + path));
	}
	
	public static void playMusic(boolean loop){
		if(music != null && !music.isPlaying()){
			music.setLooping(loop);
			music.setVolume(volume * 0.8f);
			music.play();
		}
	}
	
	public static void playMusic(String path){
		loadMusic(path);
		playMusic(true);
	}
	
	public static void setLooping(boolean loop){
		if(music!=null)
			music.setLooping(loop);
	}
	
	/**
	 * Makes sure the current music plays.
	 */
	public static void setMusicEnabled(boolean enabled){
		if(enabled)
			playMusic(true);
	}
	
	public static Sound loadSound(String path){
		return Gdx.audio.newSound(Gdx.files.internal(Globals.sfxDir + path));
	}
	
	public static void pauseMusic(){
		if(music!=null && music.isPlaying())
			music.pause();
	}
	
	public static void applyVolume(Sound sound){
		if(sound!=null){
			sound.loop(volume);
			sound.play(volume);
		}
	}
	
	public static void disposeMusic(){
		if(music!=null){
			music.stop();
			music.dispose();
			music = null;
		}
	}

	public static void stopSfx(Sound sound) {
		if(sound!=null)
			sound.stop();
	}
}
