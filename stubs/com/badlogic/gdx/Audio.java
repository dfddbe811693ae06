// Stand-in for libGDX's Audio interface (name not used by the project): a=newSound, b=newMusic.
package com.badlogic.gdx;

public interface Audio {
	com.badlogic.gdx.audio.Sound a(com.badlogic.gdx.c.a_2 file);
	com.badlogic.gdx.audio.Music b(com.badlogic.gdx.c.a_2 file);
}
