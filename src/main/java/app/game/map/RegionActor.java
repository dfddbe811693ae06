package app.game.map;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Draws one region offset by half its size; the region is given when the actor is made.
 */
public class RegionActor extends Actor {
    private TextureRegion region;

    public RegionActor(TextureRegion region) {
        this.region = region;
    }

    @Override
    public Actor hit(float x, float y) {
        return null;
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        batch.setColor(color.r, color.g, color.b, color.a);
        batch.draw(region, x - region.getRegionWidth() / 2, y + region.getRegionHeight() / 2);

    }


}
