// Stand-in for libGDX's old TiledLoader: reads orthogonal TMX with csv or <tile gid> layer data.
package com.badlogic.gdx.graphics.g2d.tiled;

import java.io.InputStream;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import com.badlogic.gdx.files.FileHandle;

public class TiledLoader {
	public static TiledMap createMap(FileHandle tmxFile) {
		TiledMap map = new TiledMap();
		try (InputStream in = tmxFile.read()) {
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			map.width = Integer.parseInt(root.getAttribute("width"));
			map.height = Integer.parseInt(root.getAttribute("height"));
			map.tileWidth = Integer.parseInt(root.getAttribute("tilewidth"));
			map.tileHeight = Integer.parseInt(root.getAttribute("tileheight"));
			NodeList sets = root.getElementsByTagName("tileset");
			for (int k = 0; k < sets.getLength(); k++) {
				Element set = (Element) sets.item(k);
				TiledMap.TileSet ts = new TiledMap.TileSet();
				ts.firstgid = Integer.parseInt(set.getAttribute("firstgid"));
				ts.imageName = ((Element) set.getElementsByTagName("image").item(0)).getAttribute("source");
				map.tileSets.add(ts);
			}
			NodeList layers = root.getElementsByTagName("layer");
			for (int k = 0; k < layers.getLength(); k++) {
				Element layer = (Element) layers.item(k);
				int w = Integer.parseInt(layer.getAttribute("width")), h = Integer.parseInt(layer.getAttribute("height"));
				int[][] gids = new int[h][w];
				Element data = (Element) layer.getElementsByTagName("data").item(0);
				if ("csv".equals(data.getAttribute("encoding"))) {
					String[] values = data.getTextContent().trim().split("\\s*,\\s*");
					for (int t = 0; t < values.length && t < w * h; t++) gids[t / w][t % w] = (int) Long.parseLong(values[t].trim());
				} else if (data.hasAttribute("encoding")) {
					throw new RuntimeException("Unsupported TMX encoding: " + data.getAttribute("encoding"));
				} else {
					NodeList tiles = data.getElementsByTagName("tile");
					for (int t = 0; t < tiles.getLength() && t < w * h; t++)
						gids[t / w][t % w] = (int) Long.parseLong(((Element) tiles.item(t)).getAttribute("gid"));
				}
				map.layers.add(gids);
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException("Error parsing TMX file: " + tmxFile.path(), e);
		}
		return map;
	}
}
