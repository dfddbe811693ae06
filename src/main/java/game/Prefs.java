package game;

import com.badlogic.gdx.q;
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
	 * Each suffix names a separate preferences file, so keys in different files never collide.
	 */
	public static q openPrefs(String name){
		return com.badlogic.gdx.g.a.a(name);
	}
	
	/**
	 * Stores Globals.minLevel under the rank key; clearing first leaves only that key in the file.
	 */
	public static void saveRank(){
		q prefs = openPrefs(rankSuffix);
		prefs.a();
		prefs.a(rankKey, Globals.minLevel);
		prefs.b();
	}
	
	public static void saveScore(int score){
		q prefs = openPrefs(scoreSuffix);
		prefs.a();
		prefs.a(scoreKey, score);
		prefs.b();
	}
	
	/**
	 * Unlike the other savers, this does not clear the file, so earlier achievement keys are kept.
	 */
	public static void saveAchievement(int id, boolean unlocked){
		q prefs = openPrefs(achSuffix);
		prefs.a("KEY_ACH" + id, unlocked);
		prefs.b();
	}
	
	public static void loadRank(){
		q prefs = openPrefs(rankSuffix);
		if(prefs.d(rankKey)){
			Globals.minLevel = (byte)prefs.b(rankKey);
		}
	}
	
	/**
	 * An id never saved reads as locked.
	 */
	public static boolean isAchievementUnlocked(int id){
		q prefs = openPrefs(achSuffix);
		return prefs.d("KEY_ACH" + id) ? prefs.a("KEY_ACH" + id) : false;
	}
	
    public static void saveActivation(){
        q prefs = openPrefs(actSuffix);
        prefs.a();
        prefs.a(activationKey, GameConfig.activated);
        prefs.b();
    }

    /**
     * A missing key reads with the library default rather than keeping the current value.
     */
    public static void loadActivation(){
      GameConfig.activated = openPrefs(actSuffix).a(activationKey);
    }

	public static void saveFirstStart() {
		q prefs = openPrefs(firstStartSuffix);
		prefs.a();
		prefs.a(firstStartKey, GameConfig.firstStart);
		prefs.b();
	}

	/**
	 * Only overwrites the flag when stored, so the default in GameConfig survives a first launch.
	 */
	public static void loadFirstStart() {
		q prefs = openPrefs(firstStartSuffix);
		if(prefs.d(firstStartKey)) {
			GameConfig.firstStart = prefs.a(firstStartKey);
		}
	}

	public static void saveSettings() {
		q prefs = openPrefs(configSuffix);
		prefs.a();
		prefs.a(volumeKey, MusicPlayer.volume);
		prefs.a(controlKey, GameConfig.controlMode);
		prefs.a(vibrateKey, GameConfig.vibrateOn);
		prefs.a(particleKey, GameConfig.particleOn);
		prefs.b();
	}

	/**
	 * Each key is applied only if present, keeping in-memory defaults for settings never saved.
	 */
	public static void loadSettings() {
		q prefs = openPrefs(configSuffix);
		if(prefs.d(volumeKey)) {
			MusicPlayer.volume = prefs.c(volumeKey);
		}
		if(prefs.d(controlKey)) {
			GameConfig.controlMode = (byte)prefs.b(controlKey);
		}
		if(prefs.d(vibrateKey)) {
			GameConfig.vibrateOn = prefs.a(vibrateKey);
		}
		if(prefs.d(particleKey)) {
			GameConfig.particleOn = prefs.a(particleKey);
		}
	}
	
	/**
	 * Returns 0 when no score has been saved.
	 */
	public static int loadScore(){
		q prefs = openPrefs(scoreSuffix);
		if(prefs.d(scoreKey)){
			return prefs.b(scoreKey);
		}
		return 0;
	}
}
