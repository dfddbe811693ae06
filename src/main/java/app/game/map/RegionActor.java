package app.game.map;

import com.badlogic.gdx.d.a.b_2;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.r;

/**
 * Draws one region offset by half its size; the region is given when the actor is made.
 */
public class RegionActor extends b_2 {
    private r region;

    public RegionActor(r region) {
        this.region = region;
    }

    @Override
    public b_2 a(float x, float y) {
        return null;
    }

    @Override
    public void a(i batch, float parentAlpha) {
        batch.a(n_2.o, n_2.p, n_2.q, n_2.r_2);
        batch.a(region, e_3 - region.h() / 2, f_2 + region.i() / 2);

    }


}
