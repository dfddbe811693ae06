// Stand-in for libGDX's Files interface: internal(path) is an Android asset.
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

public interface Files {
	FileHandle internal(String path);
}
