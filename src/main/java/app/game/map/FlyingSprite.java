package app.game.map;

import game.Globals;
import game.PlayScene;
import util.Utils;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Pooled, self-moving sprite used for drifting clouds and planets; a spawner adds it to a stage
 * and removes it once alive turns false.
 */
public class FlyingSprite extends Actor {

    public int layer;

    public boolean alive;
    private TextureRegion region;
    private int speed;

    public FlyingSprite(TextureRegion region, int x, int y, int speed) {
        setAlive(true);
        this.region = region;
        this.x = x;
        this.y = y;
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
    private FlyingSprite reset(TextureRegion region, int x, int y, int speed) {
        setAlive(true);
        this.region = region;
        this.x = x;
        this.y = y;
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
    public static FlyingSprite obtain(TextureRegion region, int x, int y, int speed) {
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
    public Actor hit(float x, float y) {
        return null;
    }

    public void update(PlayScene scene) {
        // Marked dead once the sprite has fully left past the bottom edge (it is drawn from half its
        // height above y); it still moves this frame, and removal happens in the spawner.
        if (y < -region.getRegionHeight() * 3 / 2) {
            setAlive(false);
        }

        if (scene.rampEnabled) {
            // Total step is the sprite's own speed plus the scene scroll, so with speed 2 and
            // scroll 3 it moves 5 units per update.
            y -= speed + scene.scrollSpeed;
        } else {
            y -= 1;
        }
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        batch.setColor(color.r, color.g, color.b, color.a);
        // Draws the region offset by half its width and height from the actor's position.
        batch.draw(region, x - region.getRegionWidth() / 2, y + region.getRegionHeight() / 2);

    }

    public void setAlive(boolean alive) {
        this.alive = alive;
    }

    public boolean isAlive() {
        return alive;
    }

}
