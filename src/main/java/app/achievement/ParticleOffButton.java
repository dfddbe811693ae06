/*
 * Option box in the right column of the particle row. A touch sets GameConfig.particleOn to true,
 * and OptionsScreen.update then places the particle hook over this box. Nothing is saved until the
 * cancel button runs.
 */
package app.achievement;

import game.GameConfig;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;

class ParticleOffButton extends Image {
    // -------------- ATTRIBUTES ------------------
    final OptionsScreen owner;

    // ------------------ CTOR --------------------
    ParticleOffButton(OptionsScreen owner, TextureRegion region, Scaling scaling, int align, String name) {
        super(region, scaling, align, name);
        this.owner = owner;
    }

    // ------------------ METHODS -----------------
    @Override
    public boolean touchDown(float x, float y, int pointer) {
        GameConfig.particleOn = true;
        return false;
    }
}
