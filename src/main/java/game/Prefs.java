/*
 * Reads and writes saved game data through libGDX Preferences. Each concern has its own
 * preferences file, named by a suffix field, with fixed keys inside it. Save methods that clear
 * the file first leave only their own keys. Most loaders check contains, so a missing key keeps
 * the current in-memory value instead of a zero or false.
 */
package game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import util.MusicPlayer;

public class Prefs {

	public static String propsSuffix = ".props";
	public static String rankSuffix = ".rank";
	public static String actSuffix = ".act";
	public static String firstStartSuffix = ".friststart";
	public static String configSuffix = ".config";
	public static String scoreSuffix = ".score";
	public static String achSuffix = ".ach";
	private static String rankKey = "rank";
	private static String activationKey = "activation";
	private static String firstStartKey = "friststart";
	private static String volumeKey = "volume";
	private static String controlKey = "control";
	private static String vibrateKey = "vibrate";
	private static String particleKey = "Particle";
	private static String scoreKey = "score";
	
	/**
	 * Every read and write goes through this call, so a suffix string is the whole preferences
	 * name.
	 */
	public static Preferences openPrefs(String name){
		return Gdx.app.getPreferences(name);
	}
	
	public static void saveRank(){
		Preferences prefs = openPrefs(rankSuffix);
		prefs.clear();
		// Stores Globals.minLevel as the saved rank, which loadRank restores.
		prefs.putInteger(rankKey, Globals.minLevel);
		prefs.flush();
	}
	
	public static void saveScore(int score){
		Preferences prefs = openPrefs(scoreSuffix);
		prefs.clear();
		prefs.putInteger(scoreKey, score);
		prefs.flush();
	}
	
	/**
	 * There is no clear here, so each achievement keeps its own key next to the others; id 3
	 * writes KEY_ACH3.
	 */
	public static void saveAchievement(int id, boolean unlocked){
		Preferences prefs = openPrefs(achSuffix);
		prefs.putBoolean("KEY_ACH" + id, unlocked);
		prefs.flush();
	}
	
	public static void loadRank(){
		Preferences prefs = openPrefs(rankSuffix);
		if(prefs.contains(rankKey)){
			Globals.minLevel = (byte)prefs.getInteger(rankKey);
		}
	}
	
	public static boolean isAchievementUnlocked(int id){
		Preferences prefs = openPrefs(achSuffix);
		// An achievement that was never saved reads as locked.
		return prefs.contains("KEY_ACH" + id) ? prefs.getBoolean("KEY_ACH" + id) : false;
	}
	
    public static void saveActivation(){
        Preferences prefs = openPrefs(actSuffix);
        prefs.clear();
        prefs.putBoolean(activationKey, GameConfig.activated);
        prefs.flush();
    }

    public static void loadActivation(){
      // This reads without a contains check, and libGDX returns false for a missing key.
      GameConfig.activated = openPrefs(actSuffix).getBoolean(activationKey);
    }

	public static void saveFirstStart() {
		Preferences prefs = openPrefs(firstStartSuffix);
		prefs.clear();
		prefs.putBoolean(firstStartKey, GameConfig.firstStart);
		prefs.flush();
	}

	public static void loadFirstStart() {
		Preferences prefs = openPrefs(firstStartSuffix);
		if(prefs.contains(firstStartKey)) {
			GameConfig.firstStart = prefs.getBoolean(firstStartKey);
		}
	}

	public static void saveSettings() {
		Preferences prefs = openPrefs(configSuffix);
		prefs.clear();
		// Volume comes from MusicPlayer and the other three values from GameConfig; loadSettings
		// restores the same four keys.
		prefs.putFloat(volumeKey, MusicPlayer.volume);
		prefs.putInteger(controlKey, GameConfig.controlMode);
		prefs.putBoolean(vibrateKey, GameConfig.vibrateOn);
		prefs.putBoolean(particleKey, GameConfig.particleOn);
		prefs.flush();
	}

	public static void loadSettings() {
		Preferences prefs = openPrefs(configSuffix);
		if(prefs.contains(volumeKey)) {
			MusicPlayer.volume = prefs.getFloat(volumeKey);
		}
		if(prefs.contains(controlKey)) {
			// Control mode is stored as an int and narrowed back to a byte here.
			GameConfig.controlMode = (byte)prefs.getInteger(controlKey);
		}
		if(prefs.contains(vibrateKey)) {
			GameConfig.vibrateOn = prefs.getBoolean(vibrateKey);
		}
		if(prefs.contains(particleKey)) {
			GameConfig.particleOn = prefs.getBoolean(particleKey);
		}
	}
	
	public static int loadScore(){
		Preferences prefs = openPrefs(scoreSuffix);
		if(prefs.contains(scoreKey)){
			return prefs.getInteger(scoreKey);
		}
		// A score that was never saved reads as 0.
		return 0;
	}
}
