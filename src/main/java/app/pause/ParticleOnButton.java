/*
 * Left-column option box in the options panel's particle row.
 */
package app.pause;

import game.GameConfig;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Scaling;

class ParticleOnButton extends Image {

    final OptionsPanel owner;

    ParticleOnButton(OptionsPanel owner, TextureRegion region, Scaling scaling, int align,
                       String name) {
        super(region, scaling, align, name);
        this.owner = owner;
    }

    @Override
    public boolean touchDown(float x, float y, int pointer) {
        // Sets particleOn to false, which refreshToggles shows by placing the particle hook over
        // this left box at leftX+76.
        GameConfig.particleOn = false;
        return false;
    }
}
