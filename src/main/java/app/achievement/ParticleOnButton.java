/*
 * Option box in the left column of the particle row. A touch sets GameConfig.particleOn to false,
 * and OptionsScreen.update then moves the particle hook over this box. Nothing is saved until the
 * cancel button runs.
 */
package app.achievement;

import game.GameConfig;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;

class ParticleOnButton extends Image {
    // -------------- ATTRIBUTES ------------------
    final OptionsScreen owner;

    // ------------------ CTOR --------------------
    ParticleOnButton(OptionsScreen owner, TextureRegion region, Scaling scaling, int align, String name) {
        super(region, scaling, align, name);
        this.owner = owner;
    }

    // ------------------ METHODS -----------------
    @Override
    public boolean touchDown(float x, float y, int pointer) {
        GameConfig.particleOn = false;
        return false;
    }
}
