// Stand-in for libGDX's Sound (obfuscated name); no members are used on it, audio.Sound extends it.
package com.badlogic.gdx.b;

public interface b_2 {
}
