// Stand-in for libGDX's Scaling (obfuscated name); only none is used.
package com.badlogic.gdx.utils;

public enum ah {
	none
}
