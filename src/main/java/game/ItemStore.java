/*
 * Keeps the player's item counts in static fields and copies them to and from the ".props"
 * preferences under fixed key names.
 */
package game;

import com.badlogic.gdx.Preferences;
import util.Utils;

public class ItemStore {
	public static int coinCount;
	public static int bombCount;
	public static int bombScore;
	public static int bombTime;
	public static int shieldCount;

	public static void saveItems() {
		Utils.debugLog("Preferences>>>>>>>>>>>>>>>>", "save item");
		Preferences prefs = Prefs.openPrefs(Prefs.propsSuffix);
		// Clearing first means the file holds exactly these five keys after each save.
		prefs.clear();
		prefs.putInteger("coinNum", coinCount);
		prefs.putInteger("bombNum", bombCount);
		prefs.putInteger("bombScoreNum", bombScore);
		prefs.putInteger("bombTimeNum", bombTime);
		prefs.putInteger("shiledNum", shieldCount);
		prefs.flush();
	}

	public static void loadItems() {
		Utils.debugLog("Preferences>>>>>>>>>>>>>>>>", "read item");
		Preferences prefs = Prefs.openPrefs(Prefs.propsSuffix);
		// libGDX getInteger returns 0 for a missing key, so a first run loads every count as zero.
		coinCount = prefs.getInteger("coinNum");
		bombCount = prefs.getInteger("bombNum");
		bombScore = prefs.getInteger("bombScoreNum");
		bombTime = prefs.getInteger("bombTimeNum");
		shieldCount = prefs.getInteger("shiledNum");
	}
}
