// Stand-in for libGDX's FileHandle: an internal file = an Android asset path.
package com.badlogic.gdx.files;

import android.content.res.AssetManager;
import java.io.IOException;
import java.io.InputStream;

public class FileHandle {
	private final String path;
	private final AssetManager assets;

	public FileHandle(String path, AssetManager assets) {
		this.path = path;
		this.assets = assets;
	}

	/** read(); a missing asset throws a RuntimeException as libGDX's GdxRuntimeException does */
	public InputStream read() {
		try {
			return assets.open(path);
		} catch (IOException e) {
			throw new RuntimeException("File not found: " + path + " (Internal)", e);
		}
	}

	public String readString() {
		try (InputStream in = read()) {
			return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new RuntimeException("Error reading file: " + path, e);
		}
	}

	public String path() {
		return path;
	}

	public FileHandle child(String name) {
		return new FileHandle(path.isEmpty() || path.endsWith("/") ? path + name : path + "/" + name, assets);
	}
}
