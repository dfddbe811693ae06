/*
 * Right-column option box in the options panel's control row; touching it selects control mode 1.
 */
package app.pause;

import game.GameConfig;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Scaling;

class ControlAccButton extends Image {

    final OptionsPanel owner;

    ControlAccButton(OptionsPanel owner, TextureRegion region, Scaling scaling, int align,
                       String name) {
        super(region, scaling, align, name);
        this.owner = owner;
    }

    @Override
    public boolean touchDown(float x, float y, int pointer) {
        // refreshToggles reads this value each frame and moves the control hook over the right
        // box, at leftX+276.
        GameConfig.controlMode = 1;


        return false;
    }
}
