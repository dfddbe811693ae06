/*
 * Left-column option box in the options panel's control row; touching it selects control mode 0.
 */
package app.pause;

import game.GameConfig;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Scaling;

class ControlTouchButton extends Image {

    final OptionsPanel owner;

    ControlTouchButton(OptionsPanel owner, TextureRegion region, Scaling scaling, int align,
                       String name) {
        super(region, scaling, align, name);
        this.owner = owner;
    }

    @Override
    public boolean touchDown(float x, float y, int pointer) {
        // refreshToggles reads this value each frame and moves the control hook over the left box,
        // at leftX+76.
        GameConfig.controlMode = 0;
        return false;
    }
}
