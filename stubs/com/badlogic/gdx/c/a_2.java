// Stand-in for libGDX's FileHandle (obfuscated name): an internal file = an Android asset path; b() opens it.
package com.badlogic.gdx.c;

import android.content.res.AssetManager;
import java.io.IOException;
import java.io.InputStream;

public class a_2 {
	private final String path;
	private final AssetManager assets;

	public a_2(String path, AssetManager assets) {
		this.path = path;
		this.assets = assets;
	}

	/** read(); a missing asset throws a RuntimeException as libGDX's GdxRuntimeException does */
	public InputStream b() {
		try {
			return assets.open(path);
		} catch (IOException e) {
			throw new RuntimeException("File not found: " + path + " (Internal)", e);
		}
	}

	public String readString() {
		try (InputStream in = b()) {
			return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new RuntimeException("Error reading file: " + path, e);
		}
	}

	public String path() {
		return path;
	}

	public a_2 child(String name) {
		return new a_2(path.isEmpty() || path.endsWith("/") ? path + name : path + "/" + name, assets);
	}
}
