package app.game.map;

import game.Globals;
import game.PlayScene;
import util.Utils;

import com.badlogic.gdx.d.a.b_2;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.r;

/**
 * Pooled, self-moving sprite used for drifting clouds and planets; a spawner adds it to a stage
 * and removes it once alive turns false.
 */
public class FlyingSprite extends b_2 {

    public int layer;

    public boolean alive;
    private r region;
    private int speed;

    public FlyingSprite(r region, int x, int y, int speed) {
        setAlive(true);
        this.region = region;
        this.e_3 = x;
        this.f_2 = y;
        this.speed = speed;


        // Speed 1 (or less) maps to layer 0 and speeds 2 and up to layer 1; the spawners pick a
        // stage from this.
        if (this.speed <= 1)
            layer = 0;
        else
            layer = 1;


    }


    /**
     * Reuses a dead pool entry with the region asked for, since clouds and planets share the pool.
     */
    private FlyingSprite reset(r region, int x, int y, int speed) {
        setAlive(true);
        this.region = region;
        this.e_3 = x;
        this.f_2 = y;
        this.speed = speed;


        if (this.speed <= 1)
            layer = 0;
        else
            layer = 1;


        return this;
    }

    /**
     * Returns the first null or dead slot in Globals.flyerPool, scanning from the front or back at
     * random.
     */
    public static FlyingSprite obtain(r region, int x, int y, int speed) {
        if (Utils.chance(2)) {
            for (int i = 0; i < Globals.flyerPool.length; i++) {
                if (Globals.flyerPool[i] == null) {
                    Globals.flyerPool[i] = new FlyingSprite(region, x, y, speed);
                    return Globals.flyerPool[i];
                } else if (!Globals.flyerPool[i].isAlive()) {
                    return Globals.flyerPool[i].reset(region, x, y, speed);
                }
            }
        } else {
            // The backward scan stops before index 0, so slot 0 is only ever handed out by the
            // forward scan.
            for (int i = Globals.flyerPool.length - 1; i > 0; i--) {
                if (Globals.flyerPool[i] == null) {
                    Globals.flyerPool[i] = new FlyingSprite(region, x, y, speed);
                    return Globals.flyerPool[i];
                } else if (!Globals.flyerPool[i].isAlive()) {
                    return Globals.flyerPool[i].reset(region, x, y, speed);
                }
            }
        }

        // no free slot: double the pool and try again
        FlyingSprite[] grown = new FlyingSprite[Globals.flyerPool.length * 2];
        for (int i = 0; i < Globals.flyerPool.length; i++) {
            grown[i] = Globals.flyerPool[i];
        }

        Globals.flyerPool = grown;
        return obtain(region, x, y, speed);
    }

    @Override
    public b_2 a(float x, float y) {
        return null;
    }

    public void update(PlayScene scene) {
        // Marked dead once the sprite has fully left past the bottom edge (it is drawn from half its
        // height above y); it still moves this frame, and removal happens in the spawner.
        if (f_2 < -region.i() * 3 / 2) {
            setAlive(false);
        }

        if (scene.rampEnabled) {
            // Total step is the sprite's own speed plus the scene scroll, so with speed 2 and
            // scroll 3 it moves 5 units per update.
            f_2 -= speed + scene.scrollSpeed;
        } else {
            f_2 -= 1;
        }
    }

    @Override
    public void a(i batch, float parentAlpha) {
        batch.a(n_2.o, n_2.p, n_2.q, n_2.r_2);
        // Draws the region offset by half its width and height from the actor's position.
        batch.a(region, e_3 - region.h() / 2, f_2 + region.i() / 2);

    }

    public void setAlive(boolean alive) {
        this.alive = alive;
    }

    public boolean isAlive() {
        return alive;
    }

}
