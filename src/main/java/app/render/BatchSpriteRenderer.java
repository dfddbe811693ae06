package app.render;

/**
 * TileRenderer over a sprite batch; only the sprite draws and drawStrip do anything.
 */
public class BatchSpriteRenderer implements TileRenderer {

    com.badlogic.gdx.graphics.g2d.i batch;


    @Override
    public void drawRect(int x1, int y1, int x2, int y2) {


    }

    @Override
    public void drawRectAngle(int x, int y, int width, int height, int rop2, int anchor) {


    }

    @Override
    public void drawPolygon(int[] xy, int fx, int fy, int n_4, int color) {


    }

    @Override
    public void drawQuad(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4) {


    }

    @Override
    public void drawStripQuad(int x0, int y0, int x1, int y1, int x2, int y2, int x3, int y3) {


    }


    @Override
    public void drawSprite(com.badlogic.gdx.graphics.g2d.h sprite, int x, int y, int w, int h, int anchor, int sx,
                           int sy, int index) {


        // The sprite's current region position is saved so it can be restored after drawing.
        int tmpX = sprite.f();
        int tmpY = sprite.g();

        sprite.a(sprite, x, y, w, h);
        // Size uses absolute values while the origin below uses the signed half size.
        sprite.a(Math.abs(w), Math.abs(h));
        sprite.b(sx, sy);

        // Origin at the center so rotations and flips turn about the middle.
        sprite.d(w >> 1, h >> 1);


        // anchor selects the flip / rotation combination
        switch (anchor) {


            case 0:
                sprite.a(0.0f);
                break;

            case 1:
                sprite.a(true, false);
                sprite.a(-180.0f);
                break;

            case 2:
                sprite.a(true, false);
                sprite.a(0.0f);
                break;

            case 3:
                sprite.a(true, false);
                sprite.a(false, true);
                sprite.a(0.0f);
                break;

            case 4:
                sprite.a(true, false);
                sprite.a(-270.0f);
                break;

            case 5:
                sprite.a(-90.0f);
                break;


            case 6:
                sprite.a(-270.0f);
                break;


            case 7:
                sprite.a(true, false);
                sprite.a(-90.0f);
                break;

        }

        // Drawing needs setBatch to have been called first.
        sprite.a(batch);

        // Restores the saved region position with this call's w and h, so later draws of the same
        // sprite start from it.
        sprite.a(tmpX, tmpY, w, h);


    }


    @Override
    public void drawSpriteTransformed(com.badlogic.gdx.graphics.g2d.h sprite, int x, int y, int w, int h, int anchor,
                                      int sx, int sy, int index, int a, int rotation, int b) {


        int tmpX = sprite.f();
        int tmpY = sprite.g();

        sprite.a(sprite, x, y, w, h);
        // index and a carry the drawn (scaled) width and height.
        sprite.a(Math.abs(index), Math.abs(a));
        sprite.b(sx, sy);

        sprite.d(index >> 1, a >> 1);


        // Same anchor codes as drawSprite except 2 flips the other axis and 3 is a half turn.
        switch (anchor) {
            case 0:
                sprite.a(0.0f);
                break;

            case 1:
                sprite.a(true, false);
                sprite.a(-180.0f);
                break;

            case 2:
                sprite.a(false, true);
                sprite.a(0.0f);
                break;

            case 3:
                sprite.a(-180.0f);
                break;


            case 4:
                sprite.a(true, false);
                sprite.a(-270.0f);
                break;

            case 5:
                sprite.a(-90.0f);
                break;


            case 6:
                sprite.a(-270.0f);
                break;


            case 7:
                sprite.a(true, false);
                sprite.a(-90.0f);
                break;


        }
        // The extra rotation is added to the anchor's own.
        sprite.a(sprite.rotation + rotation);

        sprite.a(batch);

        sprite.a(tmpX, tmpY, w, h);

    }


    @Override
    public void drawStrip(int x, int y, int w, int h, int anchor, int texture) {

        batch.a(anchor);
    }


    @Override
    public void fillQuad(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4) {
    }

    @Override
    public void fillRect(int x, int y, int width, int height, int color, int rop) {
    }


    public void setBatch(com.badlogic.gdx.graphics.g2d.i batch) {

        this.batch = batch;
    }


}
