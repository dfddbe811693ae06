/*
 * Short-lived sprites that fade out and scale down over one second, drawn centred on a point and
 * kept in the shared array Globals.tailEffectPool. obtain hands out a new effect for an empty slot
 * or reinitialises one whose active flag is false, and doubles the array when no slot is free.
 * Each new or reinitialised effect is queued a FadeOut whose EffectEndListener clears the active
 * flag, which makes the slot reusable by a later obtain.
 */
package app.game.entity;

import game.Globals;
import util.Utils;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleTo;

/**
 * Lightweight self-recycling effect actor.
 * A pool of these is maintained in {@link Globals#tailEffectPool}.
 * Each effect runs its actions, then marks itself inactive
 * for reuse.
 */
public class PooledEffect extends Actor {
    private TextureRegion region;
    private boolean active;

    /**
     * Creates (or recycles) a pooled effect in the pool.
     * Scans the pool from a randomly chosen end.
     */
    public static PooledEffect obtain(TextureRegion region, float x, float y) {
        // Utils.chance(2) decides whether the scan runs forward from index 0 or backward from the
        // last index. In either direction, the first empty or inactive slot found is used.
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
        // Doubling leaves the new upper half null, so the recursive call finds a free slot. For
        // example, a full pool of 16 grows to 32 and slot 16 is filled. The pool must start with a
        // nonzero length, since doubling zero stays zero.
        Globals.tailEffectPool = grown;
        return obtain(region, x, y);
    }

    public PooledEffect(TextureRegion region, float x, float y) {
        setActive(true);
        this.region = region;
        this.x = x;
        this.y = y;
        // The end of the fade marks the effect inactive. The shrink to 0.1 runs alongside it for
        // the same one second.
        action(FadeOut.$(1.0F)
                .setCompletionListener(new EffectEndListener(this)));
        action(ScaleTo.$(0.1F, 0.1F, 1.0F));
    }

    /** Resets a recycled effect with the region asked for and a new position. */
    private PooledEffect reinit(TextureRegion region, float x, float y) {
        setActive(true);
        this.region = region;
        this.x = x;
        this.y = y;
        // A finished effect is left faded and shrunk, so alpha and scale are restored before new
        // actions are queued.
        color.a = 1.0F;
        scaleX = 1.0F;
        scaleY = 1.0F;
        action(FadeOut.$(1.0F)
                .setCompletionListener(new EffectEndListener(this)));
        action(ScaleTo.$(0.1F, 0.1F, 1.0F));
        return this;
    }

    @Override
    public Actor hit(float x, float y) {
        // Returning null means touches never hit an effect.
        return null;
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        // The effect's alpha is multiplied by the parent's alpha, so the fade also respects the
        // group's transparency.
        batch.setColor(color.r, color.g, color.b,
                color.a * parentAlpha);
        // Half the region size is subtracted to centre the region on x, y. A 32-pixel-wide region
        // starts 16 units to the left.
        batch.draw(region, x - region.getRegionWidth() / 2,
                y - region.getRegionHeight() / 2);
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }
}
