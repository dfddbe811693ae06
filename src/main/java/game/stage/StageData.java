package game.stage;

import java.util.Vector;

/**
 * The pools a stage script is read into; script args are indices into them.
 */
public final class StageData {
	/**
	 * Raw Vectors: the getters cast, so the wrong pool or index throws ClassCastException or
	 * ArrayIndexOutOfBoundsException.
	 */
	public static Vector strings = new Vector();
	public static Vector ints = new Vector();
	public static Vector intArrays = new Vector();
	public static Vector shorts = new Vector();
	public static Vector bytes = new Vector();
	public static Vector bools = new Vector();
	public static Vector scripts = new Vector();
	public static Vector names = new Vector();

	private StageData() {
	}

	public static int getInt(int index) {
		// Unboxing a null element throws NullPointerException.
		return ((Integer) ints.elementAt(index)).intValue();
	}

	public static String getString(int index) {
		return (String) strings.elementAt(index);
	}

	public static boolean getBool(int index) {
		return ((Boolean) bools.elementAt(index)).booleanValue();
	}

	/**
	 * One path point, an int[] {x, y}.
	 */
	public static Object getIntArray(int index) {
		return intArrays.elementAt(index);
	}

	/**
	 * Empties every pool, so the next stage does not append to this one.
	 */
	public static void release() {
		// The pools are static and shared by every stage, so release has to run between stages.
		strings.clear();
		ints.clear();
		intArrays.clear();
		shorts.clear();
		bytes.clear();
		bools.clear();
		scripts.clear();
		names.clear();
	}
}
