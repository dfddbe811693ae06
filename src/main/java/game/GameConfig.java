/*
 * Holds game-wide settings as mutable static fields that are read and written across the game.
 * Prefs loads and saves several of them, and Globals.init sets the texture filter from the screen
 * width.
 */
package game;

public class GameConfig {
	public static int startLevel = 1;
	public static int coinTotal = 0;
	
	/**
	 * BaseGame.create opens the menu for 0, the second splash screen for 1 and the splash screen
	 * for anything else.
	 */
	public static int screenMode = 0;
	public static int[] screenSize = { 2, 220 };

	public static boolean paused = false;
	public static boolean gameOver = false;
	public static boolean vibrateOn = true; // 震动
	public static boolean particleOn = true; // 粒子效果
	public static boolean shadowOn = true;
	public static boolean activated = false;
	public static boolean firstStart = true;
	public static boolean tutorialDone = false;
	
	public static String musicState = "on";
	public static String sfxState = "on";
	public static String effectState = "on";
	public static String textureFilter = "Nearest";
	public static String shopUrl = "http://store.example/item.html";

	public static String language = "zh";
	/**
	 * Globals.init picks reduced bomb, health and life values for 2, 3 and 4; any other value gets
	 * the larger defaults.
	 */
	public static byte quality = (byte)3;
	public static byte spareA = (byte)0;
	public static byte spareB = (byte)0;
	public static byte controlMode = (byte) 0;


}
