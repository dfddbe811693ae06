package app.render;

import com.badlogic.gdx.graphics.g2d.h;

/**
 * Drawing callbacks that patches use to output a frame, in integer coordinates.
 */
public interface TileRenderer
{
    public void drawRect(int x, int y, int w, int h);
    public void drawRectAngle(int x, int y, int w, int h, int pivotX, int pivotY);
    public void drawQuad(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4);
    public void drawSprite(h tileImage, int srcX, int srcY, int srcW, int srcH, int dstX, int dstY, int dstW, int dstH);
    public void drawSpriteTransformed(h tileImage, int srcX, int srcY, int srcW, int srcH,
                                      int dstX, int dstY, int dstW, int dstH, int orient, int srcH2, int orient2);
    public void drawPolygon(int[] coords, int offset, int count, int pivotX, int pivotY);
    public void drawStrip(int x1, int y1, int x2, int y2, int x3, int y3);
    public void drawStripQuad(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4);
    public void fillRect(int x, int y, int w, int h, int pivotX, int pivotY);
    public void fillQuad(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4);
}
