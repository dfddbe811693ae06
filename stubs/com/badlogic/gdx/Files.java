// Stand-in for libGDX's Files interface (name not used by the project): b(path)=internal(path), an Android asset.
package com.badlogic.gdx;

public interface Files {
	com.badlogic.gdx.c.a_2 b(String path);
}
