/*
 * Right-column option box in the options panel's vibration row.
 */
package app.pause;

import game.GameConfig;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Scaling;

class VibrateOffButton extends Image {

    final OptionsPanel owner;

    VibrateOffButton(OptionsPanel owner, TextureRegion region, Scaling scaling, int align,
                       String name) {
        super(region, scaling, align, name);
        this.owner = owner;
    }

    @Override
    public boolean touchDown(float x, float y, int pointer) {
        // Sets vibrateOn to true, which refreshToggles shows by placing the vibrate hook over this
        // right box at leftX+276.
        GameConfig.vibrateOn = true;
        return false;
    }
}
