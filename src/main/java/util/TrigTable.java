package util;

import app.render.TileUtils;

/**
 * Fixed-point sine and cosine of whole degrees, scaled by 2^14 (16384 = 1.0).
 */
public class TrigTable {

	public static int sin(int degrees) {
		// Shifting left by 2 multiplies by 4; a table value of 4096 becomes 16384.
		return TileUtils.sin(degrees) << 2;
	}

	public static int cos(int degrees) {
		return TileUtils.cos(degrees) << 2;
	}
}
