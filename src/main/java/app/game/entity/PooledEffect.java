package app.game.entity;

import game.Globals;
import util.Utils;

/**
 * Lightweight self-recycling effect actor.
 * A pool of these is maintained in {@link Globals#tailEffectPool}.
 * Each effect runs its actions, then marks itself inactive
 * for reuse.
 */
public class PooledEffect extends com.badlogic.gdx.d.a.b_2 {
    private com.badlogic.gdx.graphics.g2d.r region;
    private boolean active;

    /**
     * Creates (or recycles) a pooled effect in the pool.
     * Scans the pool from a randomly chosen end.
     */
    public static PooledEffect obtain(com.badlogic.gdx.graphics.g2d.r region, float x, float y) {
        // Scanning from a random end spreads reuse over the pool. The backward scan stops at index
        // 1, so slot 0 is checked only by the forward scan.
        if (Utils.chance(2)) {
            for (int i = 0; i < Globals.tailEffectPool.length; i++) {
                if (Globals.tailEffectPool[i] == null) {
                    Globals.tailEffectPool[i] = new PooledEffect(region, x, y);
                    return Globals.tailEffectPool[i];
                } else if (!Globals.tailEffectPool[i].isActive()) {
                    return Globals.tailEffectPool[i].reinit(region, x, y);
                }
            }
        } else {
            for (int i = Globals.tailEffectPool.length - 1; i > 0; i--) {
                if (Globals.tailEffectPool[i] == null) {
                    Globals.tailEffectPool[i] = new PooledEffect(region, x, y);
                    return Globals.tailEffectPool[i];
                } else if (!Globals.tailEffectPool[i].isActive()) {
                    return Globals.tailEffectPool[i].reinit(region, x, y);
                }
            }
        }
        // Pool full — grow it
        PooledEffect[] grown = new PooledEffect[Globals.tailEffectPool.length * 2];
        for (int i = 0; i < Globals.tailEffectPool.length; i++) {
            grown[i] = Globals.tailEffectPool[i];
        }
        Globals.tailEffectPool = grown;
        return obtain(region, x, y);
    }

    public PooledEffect(com.badlogic.gdx.graphics.g2d.r region, float x, float y) {
        setActive(true);
        this.region = region;
        e_3 = x;
        f_2 = y;
        // The first action's completion runs EffectEndListener, which marks the effect inactive
        // for reuse; the second action runs alongside it.
        a(com.badlogic.gdx.d.a.a.d.c(1.0F)
                .a(new EffectEndListener(this)));
        a(com.badlogic.gdx.d.a.a.f.a(0.1F, 0.1F, 1.0F));
    }

    /** Resets a recycled effect with the region asked for and a new position. */
    private PooledEffect reinit(com.badlogic.gdx.graphics.g2d.r region, float x, float y) {
        setActive(true);
        this.region = region;
        e_3 = x;
        f_2 = y;
        // Alpha and the k/l fields are restored to 1 because the previous run's actions changed
        // them.
        n_2.r_2 = 1.0F;
        k = 1.0F;
        l = 1.0F;
        a(com.badlogic.gdx.d.a.a.d.c(1.0F)
                .a(new EffectEndListener(this)));
        a(com.badlogic.gdx.d.a.a.f.a(0.1F, 0.1F, 1.0F));
        return this;
    }

    @Override
    public com.badlogic.gdx.d.a.b_2 a(float x, float y) {
        return null;
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.i batch, float parentAlpha) {
        // The batch colour includes parentAlpha so the effect fades with its parent; the region is
        // drawn centred on the x/y position.
        batch.a(n_2.o, n_2.p, n_2.q,
                n_2.r_2 * parentAlpha);
        batch.a(region, e_3 - region.h() / 2,
                f_2 - region.i() / 2);
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }
}
