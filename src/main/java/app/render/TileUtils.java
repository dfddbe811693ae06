package app.render;

import util.Utils;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

import java.io.IOException;
import java.io.InputStream;

/**
 * Static helpers for the tile set loader: fixed-point trigonometry on whole degrees, coordinate
 * transforms applied in place, and big-endian stream readers that throw IOException at end of
 * stream.
 */
public class TileUtils
{
  /**
   * Row r, column c gives the orientation that results from applying orientation c after
   * orientation r. Row 0 and column 0 are the identity, and every row is a permutation of 0..7.
   */
  public static final int[][] TRANSFORMS = new int[][]{
        {0, 1, 2, 3, 4, 5, 6, 7},
        {1, 0, 3, 2, 5, 4, 7, 6},
        {2, 3, 0, 1, 6, 7, 4, 5},
        {3, 2, 1, 0, 7, 6, 5, 4},
        {4, 6, 5, 7, 0, 2, 1, 3},
        {5, 7, 4, 6, 1, 3, 0, 2},
        {6, 4, 7, 5, 2, 0, 3, 1},
        {7, 5, 6, 4, 3, 1, 2, 0}
  };

  /**
   * Four corner indices for each of the eight orientations. Each row is a permutation of the
   * orientations 0..7.
   */
  public static final int[][] CORNER_MAP = new int[][]{
      {6, 5, 2, 1},
      {7, 4, 3, 0},
      {4, 7, 0, 3},
      {5, 6, 1, 2},
      {1, 2, 5, 6},
      {0, 3, 4, 7},
      {3, 0, 7, 4},
      {2, 1, 6, 5}
  };

  /** Sine values for 0..90 degrees in 20.12 fixed point. */
  public static final int[] SINE_TABLE = new int[]{
      0, 71, 142, 214, 285, 357, 428, 499, 570, 641, 711,
      781, 851, 921, 990, 1060, 1128, 1197, 1265, 1333, 1400,
      1468, 1534, 1600, 1665, 1730, 1795, 1859, 1922, 1985, 2048,
      2109, 2170, 2230, 2290, 2349, 2407, 2464, 2521, 2577, 2632,
      2686, 2740, 2793, 2845, 2896, 2946, 2995, 3043, 3091, 3137,
      3183, 3227, 3271, 3313, 3355, 3395, 3434, 3473, 3510, 3547,
      3582, 3616, 3649, 3681, 3712, 3741, 3770, 3797, 3823, 3849,
      3872, 3895, 3917, 3937, 3956, 3974, 3991, 4006, 4020, 4033,
      4045, 4056, 4065, 4073, 4080, 4086, 4090, 4093, 4095, 4096};

  /**
   * Returns current time.
   *
   * @return Time in milliseconds.
   */
  public static int currentTime()
  {
    // Only the low 31 bits are kept, so the time is never negative. It repeats after about 24.8
    // days of milliseconds.
    return (int)(System.currentTimeMillis() & 0x7FFFFFFF);
  }

  /**
   * Returns cos.
   *
   * @param angle Angle in degrees.
   * @return Cosine.
   */
  public static int cos(int angle)
  {
    // The result is in 20.12 fixed point, scaled by 4096, so cos(0) = 4096 and cos(60) =
    // SINE_TABLE[30] = 2048.
    int result;

    // Java's % keeps the sign of the dividend, so -30 % 360 is -30. The next step lifts it into
    // 0..359.
    angle %= 360;

    if (angle < 0)
    {
      angle += 360;
    }

    if (angle < 90)
    {
      // cos(a) = sin(90 - a). The index is 1..90 here, which stays inside the 91-entry table.
      result = SINE_TABLE[90 - angle];
    }
    else if (angle < 180)
    {
      result = -SINE_TABLE[angle - 90];
    }
    else if (angle < 270)
    {
      result = -SINE_TABLE[270 - angle];
    }
    else
    {
      result = SINE_TABLE[angle - 270];
    }

    return result;
  }

  /**
   * Returns sin.
   *
   * @param angle Angle in degrees.
   * @return Sine.
   */
  public static int sin(int angle)
  {
    // The result uses the same 4096 scale as cos. For example, sin(210) = -SINE_TABLE[30] = -2048.
    int result;

    // Negative angles wrap into 0..359 as in cos, so sin(-90) reads the 270 branch and gives
    // -4096.
    angle %= 360;

    if (angle < 0)
    {
      angle += 360;
    }

    if (angle < 90)
    {
      result = SINE_TABLE[angle];
    }
    else if (angle < 180)
    {
      result = SINE_TABLE[180 - angle];
    }
    else if (angle < 270)
    {
      result = -SINE_TABLE[angle - 180];
    }
    else
    {
      result = -SINE_TABLE[360 - angle];
    }

    return result;
  }

  /**
   * Returns rotated value by orientation.
   *
   * @param angle Angle value.
   * @param orientation Orientation mode value.
   * @return Rotated value.
   */
  public static int applyOrientation(int angle, int orientation)
  {
    // Orientation 0 and any value outside 1..7 return the angle unchanged. Results are not
    // normalized and may be negative. cos and sin wrap them later.
    switch (orientation)
    {
      case 1:
      {
        // This reduces to -angle.
        angle = 180 - angle - 180;
        break;
      }
      case 2:
      {
        angle = 180 - angle;
        break;
      }
      case 3:
      {
        angle = angle - 180;
        break;
      }
      case 4:
      {
        // This reduces to -90 - angle.
        angle = 180 - angle - 270;
        break;
      }
      case 5:
      {
        angle = angle - 90;
        break;
      }
      case 6:
      {
        angle = angle - 270;
        break;
      }
      case 7:
      {
        // This reduces to 90 - angle.
        angle = 180 - angle - 90;
        break;
      }
    }

    return angle;
  }

  /**
   * Loads sprite.
   *
   * @param atlas Texture atlas.
   * @param spriteName Sprite name.
   * @param id Image ID.
   * @return Sprite instance.
   */
  public static Sprite loadSprite(TextureAtlas atlas, String
      spriteName, short id)
  {
    // The id argument is not used. Every call looks up the same region name.
    Utils.debugLog(spriteName);
    AtlasRegion region = atlas.findRegion(spriteName);

    return new Sprite(region);
  }

  /**
   * Reads int array from stream.
   *
   * @param stream Data stream.
   * @param array  Int array.
   * @param offset Offset index.
   * @param count  Int count.
   * @throws IOException Read error.
   */
  public static void readInts(InputStream stream, int[]
      array, int offset, int count)
      throws IOException
  {
    // The caller must size array to hold offset + count entries. If the stream ends partway, the
    // elements read so far stay written.
    for (int i = 0; i < count; i++)
    {
      array[offset + i] = readInt(stream);
    }
  }

  /**
   * Reads short array from stream.
   *
   * @param stream Data stream.
   * @param array  Short array.
   * @param offset Offset index.
   * @param count  Short count.
   * @throws IOException Read error.
   */
  public static void readShorts(InputStream stream, short[]
      array, int offset, int count)
      throws IOException
  {
    for (int i = 0; i < count; i++)
    {
      array[offset + i] = readShort(stream);
    }
  }

  /**
   * Translates coordinates.
   *
   * @param coords Coordinates array.
   * @param offset Offset index.
   * @param count  Coordinate count.
   * @param x      X offset.
   * @param y      Y offset.
   */
  public static void translate(int[] coords, int offset,
      int count, float x, float y)
  {
    // A zero offset skips the loop. Each new value is truncated toward zero by the int cast, so 3
    // + 0.7 gives 3 and -3 + -0.7 gives -3.
    if ((x != 0) || (y != 0))
    {
      // The coordinates are interleaved x,y pairs, and count counts ints rather than pairs, so it
      // should be even.
      for (int i = 0; i < count; i += 2)
      {
        coords[offset + i] = (int)(coords[offset + i] + x);
        coords[offset + i + 1] = (int)(coords[offset + i + 1] + y);
      }
    }
  }

  /**
   * Flips coordinates.
   *
   * @param coords Coordinates array.
   * @param offset Offset index.
   * @param count  Coordinate count.
   * @param mode   Flip mode.
   */
  public static void flip(int[] coords, int offset, int count, int mode)
  {
    // In mode 0 the coordinates are left as they are. Bit 2 negates x, bit 1 negates y, and bit 4
    // controls the swap.
    if (mode != 0)
    {
      int x, y, tmp;

      for (int i = 0; i < count; i += 2)
      {
        x = coords[offset + i];
        y = coords[offset + i + 1];

        if (mode != 0)
        {
          if ((mode & 2) != 0)
          {
            x = -x;
          }

          if ((mode & 1) != 0)
          {
            y = -y;
          }

          // Because of the swapped store below, this swap means x and y end up in their original
          // places when bit 4 is clear. Bit 4 is what actually exchanges the axes.
          if ((mode & 4) == 0)
          {
            tmp = x;
            x = y;
            y = tmp;
          }
        }
        else
        {
          tmp = x;
          x = y;
          y = tmp;
        }

        // Stored swapped, so x and y only change places when bit 4 is set
        coords[offset + i] = y;
        coords[offset + i + 1] = x;
      }
    }
  }

  /**
   * Scales coordinates.
   *
   * @param coords  Coordinates array.
   * @param offset  Offset index.
   * @param count   Coordinate count.
   * @param scaleX  X scale.
   * @param scaleY  Y scale.
   */
  public static void scale(int[] coords, int offset, int count, int scaleX, int scaleY)
  {
    // The scales are fixed point with 10000 = 1.0, so 15000 turns 20 into 30. Integer division
    // truncates toward zero. The coordinate times the scale must fit in an int.
    if ((scaleX != 10000) || (scaleY != 10000))
    {
      for (int i = 0; i < count; i += 2)
      {
        coords[offset + i] = coords[offset + i] * scaleX / 10000;
        coords[offset + i + 1] = coords[offset + i + 1] * scaleY / 10000;
      }
    }
  }

  /**
   * Rotates coordinates.
   *
   * @param coords Coordinates array.
   * @param offset Offset index.
   * @param count  Coordinate count.
   * @param pivotX X pivot.
   * @param pivotY Y pivot.
   * @param angle  Angle in degrees.
   */
  public static void rotate(int[] coords, int offset, int count,
      int pivotX, int pivotY, int angle)
  {
    // Only 0 and exactly 360 are skipped. 720 or -360 still run the loop and give the same points.
    if ((angle != 0) && (angle != 360))
    {
      int x, y, newX, newY;

      for (int i = 0; i < count; i += 2)
      {
        x = coords[offset + i] - pivotX;
        y = coords[offset + i + 1] - pivotY;

        // Both new values are computed from the old x and y before either is stored. Each product
        // is shifted separately, so rounding happens per term and leans toward negative infinity.
        newX = fixedToInt(cos(angle) * x) - fixedToInt(sin(angle) * y) + pivotX;
        newY = fixedToInt(sin(angle) * x) + fixedToInt(cos(angle) * y) + pivotY;

        coords[offset + i] = newX;
        coords[offset + i + 1] = newY;
      }
    }
  }

  /**
   * Loads and assigns an image for every image ID of the tile set.
   *
   * @param tileSet    Tile set.
   * @param atlas      Texture atlas.
   * @param spriteName Sprite name.
   * @return True if all images were assigned.
   */
  public static boolean loadTileImages(TileSet tileSet, TextureAtlas atlas, String spriteName)
  {
    boolean ret = false;

    if ((tileSet != null) && (spriteName != null) && (atlas != null))
    {
      for (int i = 0; i < tileSet.imageIds.length; i++)
      {
        Sprite tileImage = loadSprite(atlas, spriteName, tileSet.imageIds[i]);

        if (tileImage != null)
        {
          tileSet.replaceImageById(tileSet.imageIds[i], tileImage);

          continue;
        }

        return ret;
      }

      ret = true;
    }

    return ret;
  }

  /**
   * Closes file stream.
   *
   * @param stream Input stream.
   * @return True if closed.
   */
  public static boolean closeStream(InputStream stream)
  {
    boolean ret = false;

    if (stream != null)
    {
      try
      {
        stream.close();

        ret = true;
      }
      catch (IOException ex)
      {
        ex.printStackTrace();
      }
    }

    return ret;
  }

  /**
   * Reads byte from stream.
   *
   * @param stream Data stream.
   * @return Read value.
   * @throws IOException Read error.
   */
  public static byte readByte(InputStream stream) throws IOException
  {
    // The mask keeps the low 8 bits, and the cast then makes 128..255 into -128..-1.
    int byt = stream.read();

    if (byt != -1)
    {
      return (byte)(byt & 0xFF);
    }

    throw new IOException();
  }

  public static int fixedToInt(int value)
  {
    // An arithmetic shift drops the 12 fraction bits and rounds toward negative infinity. For
    // example, -1 becomes -1, not 0.
    return (value >> 12);
  }

  /**
   * Reads unsigned byte from stream.
   *
   * @param stream Data stream.
   * @return Read value.
   * @throws IOException Read error.
   */
  public static int readUnsignedByte(InputStream stream) throws IOException
  {
    // Returns 0..255. End of stream becomes an IOException instead of -1.
    int byt = stream.read();

    if (byt != -1)
    {
      return byt;
    }

    throw new IOException();
  }

  /**
   * Reads short from stream.
   *
   * @param stream Data stream.
   * @return Read value.
   * @throws IOException Read error.
   */
  public static short readShort(InputStream stream) throws IOException
  {
    // Both bytes are read before either is checked, so one trailing byte is consumed and then
    // reported as an error.
    int byt1 = stream.read();
    int byt2 = stream.read();

    if ((byt1 != -1) && (byt2 != -1))
    {
      // Big-endian. The cast keeps the low 16 bits, so 0xFF 0xFE gives -2.
      return (short)(
          (byt1 << 8) |
              (byt2 << 0));
    }

    throw new IOException();
  }

  /**
   * Reads unsigned short from stream.
   *
   * @param stream Data stream.
   * @return Read value.
   * @throws IOException Read error.
   */
  public static int readUnsignedShort(InputStream stream) throws IOException
  {
    int byt1 = stream.read();
    int byt2 = stream.read();

    if ((byt1 != -1) && (byt2 != -1))
    {
      // Big-endian, giving 0..65535 with no sign extension.
      return
          (byt1 << 8) |
              (byt2 << 0);
    }

    throw new IOException();
  }

  /**
   * Reads int from stream.
   *
   * @param stream Data stream.
   * @return Read value.
   * @throws IOException Read error.
   */
  public static int readInt(InputStream stream) throws IOException
  {
    int byt1 = stream.read();
    int byt2 = stream.read();
    int byt3 = stream.read();
    int byt4 = stream.read();

    if ((byt1 != -1) && (byt2 != -1) && (byt3 != -1) && (byt4 != -1))
    {
      // Big-endian. A first byte of 0x80 or more yields a negative int.
      return
          (byt1 << 24) |
              (byt2 << 16) |
              (byt3 << 8) |
              (byt4 << 0);
    }

    throw new IOException();
  }

  /**
   * Reads tile hitbox from stream.
   *
   * @param stream Data stream.
   * @return Tile hitbox instance.
   * @throws IOException Read error.
   */
  public static Hitbox readHitbox(InputStream stream) throws IOException
  {
    Hitbox hitbox = new Hitbox();

    // There are four big-endian signed shorts, in the order x1, y1, x2, y2.
    hitbox.x1 = TileUtils.readShort(stream);
    hitbox.y1 = TileUtils.readShort(stream);
    hitbox.x2 = TileUtils.readShort(stream);
    hitbox.y2 = TileUtils.readShort(stream);

    return hitbox;
  }
}
