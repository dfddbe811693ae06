// Stand-in for libGDX's Texture: reads only the PNG's width/height from its IHDR chunk (no decoding).
package com.badlogic.gdx.graphics;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import com.badlogic.gdx.files.FileHandle;

public class Texture {
	public final String path;
	private final int width, height;

	public Texture(FileHandle file) {
		path = file.path();
		try (InputStream in = file.read()) {
			DataInputStream data = new DataInputStream(in);
			byte[] head = new byte[16];
			data.readFully(head);
			if (head[1] != 'P' || head[2] != 'N' || head[3] != 'G' || head[12] != 'I' || head[15] != 'R')
				throw new RuntimeException("Not a PNG file: " + path);
			width = data.readInt();
			height = data.readInt();
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load file: " + path, e);
		}
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void dispose() {
	}
}
