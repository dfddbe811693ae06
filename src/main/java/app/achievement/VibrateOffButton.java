/*
 * Option box in the right column of the vibration row. A touch sets GameConfig.vibrateOn to true,
 * and OptionsScreen.update then places the vibration hook over this box. Nothing is saved until
 * the cancel button runs.
 */
package app.achievement;

import game.GameConfig;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;

class VibrateOffButton extends Image {
    // -------------- ATTRIBUTES ------------------
    final OptionsScreen owner;

    // ------------------ CTOR --------------------
    VibrateOffButton(OptionsScreen owner, TextureRegion region, Scaling scaling, int align, String name) {
        super(region, scaling, align, name);
        this.owner = owner;
    }

    // ------------------ METHODS -----------------
    @Override
    public boolean touchDown(float x, float y, int pointer) {
        GameConfig.vibrateOn = true;
        return false;
    }
}
