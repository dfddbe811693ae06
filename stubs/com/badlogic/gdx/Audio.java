// Stand-in for libGDX's Audio interface.
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

public interface Audio {
	com.badlogic.gdx.audio.Sound newSound(FileHandle file);
	com.badlogic.gdx.audio.Music newMusic(FileHandle file);
}
