package game;

import com.badlogic.gdx.q;
import util.Utils;

/**
 * Item counts persisted in the props file; key spellings must stay as written to read existing
 * saves.
 */
public class ItemStore {
	public static int coinCount;
	public static int bombCount;
	public static int bombScore;
	public static int bombTime;
	public static int shieldCount;

	public static void saveItems() {
		Utils.debugLog("Preferences>>>>>>>>>>>>>>>>", "save item");
		q prefs = Prefs.openPrefs(Prefs.propsSuffix);
		prefs.a();
		prefs.a("coinNum", coinCount);
		prefs.a("bombNum", bombCount);
		prefs.a("bombScoreNum", bombScore);
		prefs.a("bombTimeNum", bombTime);
		prefs.a("shiledNum", shieldCount);
		prefs.b();
	}

	/**
	 * Missing keys read as the library default, giving zero counts on a fresh install.
	 */
	public static void loadItems() {
		Utils.debugLog("Preferences>>>>>>>>>>>>>>>>", "read item");
		q prefs = Prefs.openPrefs(Prefs.propsSuffix);
		coinCount = prefs.b("coinNum");
		bombCount = prefs.b("bombNum");
		bombScore = prefs.b("bombScoreNum");
		bombTime = prefs.b("bombTimeNum");
		shieldCount = prefs.b("shiledNum");
	}
}
