/*
 * Cancel-textured button at the bottom of the options panel that closes the panel.
 */
package app.pause;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Scaling;

class OptionsCloseButton extends Image {

    final OptionsPanel owner;

    OptionsCloseButton(OptionsPanel owner, TextureRegion region, Scaling scaling, int align,
               String name) {
        super(region, scaling, align, name);
        this.owner = owner;
    }

    @Override
    public boolean touchDown(float x, float y, int pointer) {
        // close plays the click, saves settings and returns input to the pause menu, so no sound
        // is played here.
        owner.close();
        return false;
    }
}
