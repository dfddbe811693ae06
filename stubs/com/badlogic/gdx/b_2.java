// Stand-in for libGDX's Application.ApplicationType (obfuscated name).
package com.badlogic.gdx;

public enum b_2 {
	Android, Desktop
}
