/*
 * Declares the drawing operations handed to tile patches: TileSet.renderFrame passes one renderer
 * to each patch's apply. Shape primitives take integer coordinates plus a color and layer, while
 * sprite calls take a source rectangle, a transform code, a destination and an anchor.
 */
package app.render;

import com.badlogic.gdx.graphics.g2d.Sprite;

public interface TileRenderer
{
    public void drawRect(int x, int y, int color, int layer);
    public void drawRectAngle(int x1, int y1, int x2, int y2, int color, int layer);
    public void drawQuad(int x1, int y1, int x2, int y2, int x3, int y3, int color, int layer);
    public void drawSprite(Sprite tileImage, int srcX, int srcY, int srcW, int srcH, int transform, int dstX, int dstY, int anchor);
    public void drawSpriteTransformed(Sprite tileImage, int srcX, int srcY, int srcW, int srcH,
                                      int transform, int dstX, int dstY, int dstW, int dstH, int rotation, int anchor);
    /**
     * coords is a flat int array; TileUtils.translate, flip, scale and rotate walk such arrays as
     * x,y pairs from an offset.
     */
    public void drawPolygon(int[] coords, int offset, int count, int color, int layer);
    public void drawStrip(int x1, int y1, int x2, int y2, int color, int layer);
    public void drawStripQuad(int x1, int y1, int x2, int y2, int extra1, int extra2, int color, int layer);
    public void fillRect(int x1, int y1, int x2, int y2, int color, int layer);
    public void fillQuad(int x1, int y1, int x2, int y2, int start, int end, int color, int layer);
}
