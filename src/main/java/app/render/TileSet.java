package app.render;

import util.Utils;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;

import java.io.InputStream;

/**
 * A parsed tile set. It holds image IDs and optional sizes, parts, frames and action sequences,
 * plus one image slot per image ID that is filled through replaceImage.
 */
public class TileSet
{
  /**
   * When true, parse and replaceImage log size mismatches. Logging is the only effect, and the
   * data is never rejected.
   */
  static boolean debugEnabled = true;

  /**
   * imageIds and images are parallel arrays. sizes, when present, holds a width,height pair for
   * each image ID.
   */
  short[] imageIds;
  short[] sizes;
  short[] groupIds;
  Sprite[] images;
  Part[] parts;
  TileFrame[] frames;
  Sequence[] actions;

  TileSet()
  {
  }

  /**
   * Parses tile set data.
   *
   * @param data Data stream.
   * @return Tile set instance, or null on invalid data.
   */
  public static TileSet parse(InputStream data)
  {
    TileSet ret = null;

    if (data != null)
    {
      try
      {
        // The file must start with the four bytes 'S','P','X','3'. Anything else returns null
        // without throwing.
        if (TileUtils.readInt(data) == ('S' << 24 | 'P' << 16 | 'X' << 8 | '3' << 0))
        {
          int tileSetVersion = TileUtils.readUnsignedByte(data);

          // Only versions 11 and 12 are accepted. Only version 12 carries the sizes block.
          if (tileSetVersion >= 11 && tileSetVersion <= 12)
          {
            int imageCount = TileUtils.readUnsignedShort(data);
            short[] imageIds = new short[imageCount];

            TileUtils.readShorts(data, imageIds, 0, imageCount);

            short[] sizes = null;

            if (tileSetVersion == 12)
            {
              // This holds a width and a height for each image. Its length is twice imageCount,
              // read right after the IDs.
              sizes = new short[imageCount * 2];

              TileUtils.readShorts(data, sizes, 0, imageCount * 2);
            }

            int groupCount = TileUtils.readUnsignedShort(data);
            short[] groupIds = new short[groupCount];

            TileUtils.readShorts(data, groupIds, 0, groupCount);

            int partCount = TileUtils.readUnsignedShort(data);
            Part[] parts = new Part[partCount];

            // Section order is fixed: images, optional sizes, groups, parts, frames, actions.
            // Reading any section out of order shifts every later field.
            if (readParts(data, parts))
            {
              for (int i = 0; i < partCount; i++)
              {
                // Each part must name an image ID present in imageIds. Otherwise the whole parse
                // returns null.
                parts[i].imageIndex = -1;

                for (int j = 0; j < imageCount; j++)
                {
                  // imageId is read unsigned, so the stored ID is compared unsigned too.
                  if (parts[i].imageId == (imageIds[j] & 0xFFFF))
                  {
                    parts[i].imageIndex = j;

                    break;
                  }
                }

                if (parts[i].imageIndex != -1)
                {
                  continue;
                }
                else
                {
                  return ret;
                }
              }

              int frameCount = TileUtils.readUnsignedShort(data);
              TileFrame[] frames = new TileFrame[frameCount];

              if (readFrames(data, frames))
              {
                int actionCount = TileUtils.readUnsignedShort(data);
                Sequence[] actions = new Sequence[actionCount];

                if (readActions(data, actions))
                {
                  ret = new TileSet();
                  ret.imageIds = imageIds;
                  ret.sizes = sizes;
                  ret.groupIds = groupIds;
                  ret.parts = parts;
                  ret.frames = frames;
                  ret.actions = actions;
                  ret.images = new Sprite[imageCount];

                  // Only mode-2 parts have hitboxes; a mode-1 part has none to check.
                  if (debugEnabled && (sizes != null))
                  {
                    int imageIndex;
                    int width;
                    int height;
                    int hitboxCount;

                    for (int i = 0; i < parts.length; i++)
                    {
                      Part part = parts[i];

                      imageIndex = ret.indexOf(part.imageId);
                      width = sizes[imageIndex * 2];
                      height = sizes[imageIndex * 2 + 1];
                      hitboxCount = part.hitboxes == null ? 0 : part.hitboxes.length;

                      for (int j = 0; j < hitboxCount; j++)
                      {
                        Hitbox hitbox = part.hitboxes[j];

                        if ((hitbox.x1() < 0) || (hitbox.y1() < 0) ||
                            (hitbox.x2() < 0) || (hitbox.y2() < 0) ||
                            (hitbox.x1() > width) || (hitbox.y1() > height) ||
                            (hitbox.x2() > width) || (hitbox.y2() > height))
                        {
                          Utils.debugLog("---------------------------------------------");
                          Utils.debugLog("SpriteX warning: Tile size is invalid");
                          Utils.debugLog("Tile Set: " + i);
                          Utils.debugLog("Tile: " + j);
                          Utils.debugLog("Tile Set Image ID: " + part.imageId);
                          Utils.debugLog("Image width: " + width);
                          Utils.debugLog("Image height: " + height);
                          Utils.debugLog("Tile X1: " + hitbox.x1());
                          Utils.debugLog("Tile Y1: " + hitbox.y1());
                          Utils.debugLog("Tile X2: " + hitbox.x2());
                          Utils.debugLog("Tile Y2: " + hitbox.y2());
                          Utils.debugLog("Tile Width: " + hitbox.width());
                          Utils.debugLog("Tile Height: " + hitbox.height());
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      catch (Exception ex)
      {
        // Any read or format error is reported here, and the caller gets null instead of a partly
        // built set.
        ex.printStackTrace();

        ret = null;
      }
    }

    return ret;
  }

  /**
   * Loads tile set.
   *
   * @param path File path.
   * @return Tile set instance.
   */
  public static TileSet load(String path)
  {
    TileSet tileSet = null;

    if (path != null)
    {
      // The stream is opened through libGDX's file API. The stream is closed after parsing,
      // whether or not parsing succeeded.
      InputStream stream = Gdx.files.internal(path).read();

      if (stream != null)
      {
        tileSet = parse(stream);

        TileUtils.closeStream(stream);
      }
    }

    return tileSet;
  }

  /**
   * Reads tile set actions.
   *
   * @param data     Data stream.
   * @param actions Actions array.
   * @return Always true.
   * @throws Exception Read error or invalid delay mode.
   */
  static boolean readActions(InputStream data, Sequence[]
      actions) throws Exception
  {
    for (int i = 0; i < actions.length; i++)
    {
      Sequence action = new Sequence();

      action.mode = TileUtils.readByte(data);
      action.bounds = TileUtils.readHitbox(data);

      // The mode is read as a signed byte and masked back to 0..255 before comparing.
      int mode = action.mode & 0xFF;

      if (mode == 1)
      {
        // Mode 1 stores a frame index list followed by a duration list of the same length. The
        // shorts come before the ints.
        int frameCount = TileUtils.readUnsignedShort(data);
        short[] frameIndices = new short[frameCount];
        int[] durations = new int[frameCount];

        TileUtils.readShorts(data, frameIndices, 0, frameCount);
        TileUtils.readInts(data, durations, 0, frameCount);

        action.frameIndices = frameIndices;
        action.durations = durations;
      }
      else if (mode == 2)
      {
        // Mode 2 stores frame indices only, and durations stays unset.
        int frameCount = TileUtils.readUnsignedShort(data);
        short[] frameIndices = new short[frameCount];

        TileUtils.readShorts(data, frameIndices, 0, frameCount);

        action.frameIndices = frameIndices;
      }
      else
      {
        throw new Exception("Invalid action delay mode");
      }

      actions[i] = action;
    }

    return true;
  }

  /**
   * Reads tile set frames.
   *
   * @param data   Data stream.
   * @param frames Frames array.
   * @return Always true.
   * @throws Exception Read error or invalid patch type.
   */
  static boolean readFrames(InputStream data, TileFrame[]
      frames) throws Exception
  {
    for (int i = 0; i < frames.length; i++)
    {
      TileFrame frame = new TileFrame();

      frame.id = TileUtils.readInt(data);
      frame.bounds = TileUtils.readHitbox(data);

      int patchCount = TileUtils.readUnsignedShort(data);
      TilePatch[] patches = new TilePatch[patchCount];

      for (int j = 0; j < patchCount; j++)
      {
        // Patch type 1 draws another part, and type 2 draws a shape. Any other byte aborts the
        // parse.
        int mode = TileUtils.readUnsignedByte(data);

        switch (mode)
        {
          case 0x01:
          {
            PartDrawer tilePart = new PartDrawer();

            tilePart.partIndex = TileUtils.readShort(data);
            tilePart.tileIndex = TileUtils.readShort(data);
            tilePart.orientation = TileUtils.readByte(data);
            tilePart.x = TileUtils.readShort(data);
            tilePart.y = TileUtils.readShort(data);
            patches[j] = tilePart;

            break;
          }
          case 0x02:
          {
            ShapeDrawer tileShape = new ShapeDrawer();

            tileShape.layer = TileUtils.readByte(data);
            tileShape.drawType = TileUtils.readByte(data);
            tileShape.orientation = TileUtils.readByte(data);
            tileShape.color = TileUtils.readInt(data);
            tileShape.pointCount = TileUtils.readShort(data);
            // The coordinate count is read separately from pointCount. The two values are not
            // checked against each other.
            int coordCount = TileUtils.readUnsignedShort(data);
            tileShape.coords = new short[coordCount];

            TileUtils.readShorts(data, tileShape.coords, 0, coordCount);

            patches[j] = tileShape;

            break;
          }
          default:
          {
            throw new Exception("Invalid patch type");
          }
        }
      }

      int hitboxCount = TileUtils.readUnsignedShort(data);
      Hitbox[] hitboxes = new Hitbox[hitboxCount];

      for (int j = 0; j < hitboxCount; j++)
      {
        hitboxes[j] = TileUtils.readHitbox(data);
      }

      frame.patches = patches;
      frame.hitboxes = hitboxes;
      frames[i] = frame;
    }

    return true;
  }

  /**
   * Reads tile set parts.
   *
   * @param data  Data stream.
   * @param parts Parts array.
   * @return Always true.
   * @throws Exception Read error or invalid tileset mode.
   */
  static boolean readParts(InputStream data, Part[]
      parts) throws Exception
  {
    for (int i = 0; i < parts.length; i++)
    {
      Part part = new Part();

      part.mode = TileUtils.readUnsignedByte(data);
      part.imageId = TileUtils.readUnsignedShort(data);

      // Mode 1 describes a grid of columns × rows cells. Mode 2 lists explicit hitboxes. Any other
      // mode aborts the parse.
      if (part.mode == 1)
      {
        part.startX = TileUtils.readUnsignedShort(data);
        part.startY = TileUtils.readUnsignedShort(data);
        part.columns = TileUtils.readUnsignedShort(data);
        part.rows = TileUtils.readUnsignedShort(data);
        // A product of two unsigned shorts can exceed Integer.MAX_VALUE. For example, 65535 ×
        // 65535 wraps negative.
        part.tileCount = part.columns * part.rows;
      }
      else if (part.mode == 2)
      {
        int hitboxCount = TileUtils.readUnsignedShort(data);
        Hitbox[] hitboxes = new Hitbox[hitboxCount];

        for (int j = 0; j < hitboxCount; j++)
        {
          hitboxes[j] = TileUtils.readHitbox(data);
        }

        part.hitboxes = hitboxes;
        part.tileCount = hitboxCount;
      }
      else
      {
        throw new Exception("Invalid tileset mode");
      }

      parts[i] = part;
    }

    return true;
  }

  /**
   * Returns the index of an image ID.
   *
   * @param id Image ID.
   * @return Image index, or -1 if not found.
   */
  public int indexOf(int id)
  {
    int ret = -1;

    // Returns the first match, so duplicate IDs always resolve to the lowest index.
    for (int i = 0; i < imageIds.length; i++)
    {
      // Compared as shorts, so an ID read unsigned finds its stored (signed) twin.
      if (imageIds[i] == (short) id)
      {
        ret = i;
        break;
      }
    }

    return ret;
  }

  /**
   * Replace image by ID.
   *
   * @param id    Image ID.
   * @param image Image.
   * @return Old image.
   */
  public Sprite replaceImageById(int id, Sprite
          image)
  {
    int index = indexOf(id);

    return (index == -1 ? null : replaceImage(index, image));
  }

  /**
   * Renders tile frame.
   *
   * @param sprite   Tiled sprite.
   * @param renderer Renderer.
   * @param images   Images.
   * @param x        X coordinate.
   * @param y        Y coordinate.
   * @param action   Action index.
   * @param frame    Frame index.
   */
  void renderFrame(AnimatedSprite sprite, TileRenderer renderer,
      Sprite[] images, float x, float y, int action, int frame)
  {
    // The action's frameIndices entry is used as the frame index. It must be a valid index into
    // frames, or this throws.
    short frameId = actions[action].frameIndices[frame];
    TilePatch[] patches = frames[frameId].patches;

    for (int i = 0; i < patches.length; i++)
    {
      // Patch slots can be null and are skipped.
      if (patches[i] != null)
      {
        patches[i].apply(this, sprite, renderer, images, x, y);
      }
    }
  }

  /**
   * Replaces image by index.
   *
   * @param index Image index.
   * @param tileImage Image.
   * @return Old image.
   */
  public Sprite replaceImage(int index, Sprite
      tileImage)
  {
    Sprite ret = null;

    // An out-of-range index returns null and changes nothing. The image is stored even when its
    // size does not match, and the mismatch is only logged.
    if (index >= 0 && index < imageIds.length)
    {
      if ((sizes != null) && (tileImage != null))
      {
        int imageW = sizes[index * 2] & 0xFFFF;
        int imageH = sizes[index * 2 + 1] & 0xFFFF;

        if (debugEnabled)
        {
          if ((tileImage.getWidth() != imageW) || (tileImage.getHeight() != imageH))
          {
            Utils.debugLog("---------------------------------------------");
            Utils.debugLog("SpriteX warning: Image size not match");
            Utils.debugLog("Image index: " + index);
            Utils.debugLog("Image ID: " + imageIds[index]);
            Utils.debugLog("Image width: " + imageW);
            Utils.debugLog("Image height: " + imageH);
            Utils.debugLog("Set image width: " + tileImage.getWidth());
            Utils.debugLog("Set image height: " + tileImage.getHeight());
          }
        }
      }

      ret = images[index];
      images[index] = tileImage;
    }

    return ret;
  }
}
