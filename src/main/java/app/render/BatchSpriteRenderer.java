/*
 * Carries TileRenderer calls onto a libGDX SpriteBatch, but only the two sprite methods draw
 * anything. They cut a sub-rectangle from the sprite's current region, then size, place and orient
 * it by a transform code, draw it, and move the region's corner back. drawStrip only sets the
 * batch colour, and the other shape methods have empty bodies. setBatch must be called before any
 * sprite or strip call, because the batch field starts null.
 */
package app.render;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class BatchSpriteRenderer implements TileRenderer {

    SpriteBatch batch;


    @Override
    public void drawRect(int x, int y, int color, int layer) {


    }

    @Override
    public void drawRectAngle(int x1, int y1, int x2, int y2, int color, int layer) {


    }

    @Override
    public void drawPolygon(int[] coords, int offset, int count, int color, int layer) {


    }

    @Override
    public void drawQuad(int x1, int y1, int x2, int y2, int x3, int y3, int color, int layer) {


    }

    @Override
    public void drawStripQuad(int x1, int y1, int x2, int y2, int extra1, int extra2, int color, int layer) {


    }


    @Override
    public void drawSprite(Sprite sprite, int x, int y, int w, int h, int transform, int dstX,
                           int dstY, int anchor) {


        // The corner is saved because setRegion below measures x and y from the current corner;
        // without restoring it, each call would drift further. Example: a region at 64,32 with x
        // 16 draws from 80,32 and then returns to 64,32.
        int regionX = sprite.getRegionX();
        int regionY = sprite.getRegionY();

        sprite.setRegion(sprite, x, y, w, h);
        // abs keeps the drawn size positive even if a negative width or height comes in.
        sprite.setSize(Math.abs(w), Math.abs(h));
        sprite.setPosition(dstX, dstY);

        // Halving w and h puts the point used for turning at the sprite's centre; for example, 33
        // by 16 gives 16,8.
        sprite.setOrigin(w >> 1, h >> 1);


        // transform selects the flip / rotation combination
        switch (transform) {


            // Negative angles turn clockwise in libGDX; a code outside 0 to 7 leaves the rotation
            // from an earlier call.
            case 0:
                sprite.setRotation(0.0f);
                break;

            case 1:
                // A mirror across x followed by a half turn shows the image mirrored top to
                // bottom.
                sprite.flip(true, false);
                sprite.setRotation(-180.0f);
                break;

            case 2:
                sprite.flip(true, false);
                sprite.setRotation(0.0f);
                break;

            case 3:
                sprite.flip(true, false);
                sprite.flip(false, true);
                sprite.setRotation(0.0f);
                break;

            case 4:
                sprite.flip(true, false);
                sprite.setRotation(-270.0f);
                break;

            case 5:
                sprite.setRotation(-90.0f);
                break;


            case 6:
                sprite.setRotation(-270.0f);
                break;


            case 7:
                sprite.flip(true, false);
                sprite.setRotation(-90.0f);
                break;

        }

        sprite.draw(batch);

        sprite.setRegion(regionX, regionY, w, h);


    }


    @Override
    public void drawSpriteTransformed(Sprite sprite, int x, int y, int w, int h, int transform,
                                      int dstX, int dstY, int dstW, int dstH, int rotation, int anchor) {


        int regionX = sprite.getRegionX();
        int regionY = sprite.getRegionY();

        sprite.setRegion(sprite, x, y, w, h);
        // dstW and dstH carry the drawn (scaled) width and height.
        sprite.setSize(Math.abs(dstW), Math.abs(dstH));
        sprite.setPosition(dstX, dstY);

        // The origin follows the scaled size, so the turn stays centred on the drawn image.
        sprite.setOrigin(dstW >> 1, dstH >> 1);


        // Same transform codes as drawSprite except 2 flips the other axis and 3 is a half turn.
        switch (transform) {
            // The angle chosen here is only a base; for example, code 5 with rotation 30 ends at
            // -60 degrees.
            case 0:
                sprite.setRotation(0.0f);
                break;

            case 1:
                sprite.flip(true, false);
                sprite.setRotation(-180.0f);
                break;

            case 2:
                sprite.flip(false, true);
                sprite.setRotation(0.0f);
                break;

            case 3:
                sprite.setRotation(-180.0f);
                break;


            case 4:
                sprite.flip(true, false);
                sprite.setRotation(-270.0f);
                break;

            case 5:
                sprite.setRotation(-90.0f);
                break;


            case 6:
                sprite.setRotation(-270.0f);
                break;


            case 7:
                sprite.flip(true, false);
                sprite.setRotation(-90.0f);
                break;


        }
        // The extra rotation is added to the transform's own.
        sprite.setRotation(sprite.rotation + rotation);

        sprite.draw(batch);

        // Restores the saved corner so the next call offsets from the same place.
        sprite.setRegion(regionX, regionY, w, h);

    }


    @Override
    public void drawStrip(int x1, int y1, int x2, int y2, int color, int layer) {

        // The colour stays set on the batch for whatever it draws next.
        batch.setColor(color);
    }


    @Override
    public void fillQuad(int x1, int y1, int x2, int y2, int start, int end, int color, int layer) {
    }

    @Override
    public void fillRect(int x1, int y1, int x2, int y2, int color, int layer) {
    }


    public void setBatch(SpriteBatch batch) {

        this.batch = batch;
    }


}
