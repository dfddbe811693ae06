// Stand-in for libGDX's Scaling; only none is used.
package com.badlogic.gdx.utils;

public enum Scaling {
	none
}
