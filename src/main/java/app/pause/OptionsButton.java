/*
 * Pause menu button that opens the options panel.
 */
package app.pause;

import util.MusicPlayer;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Scaling;

class OptionsButton extends Image {

    final PauseMenu owner;

    OptionsButton(PauseMenu owner, TextureRegion region, Scaling scaling, int align,
                 String name) {
        super(region, scaling, align, name);
        this.owner = owner;
    }

    @Override
    public boolean touchDown(float x, float y, int pointer) {
        // Plays the menu's click, switches to options state and builds a new OptionsPanel, whose
        // constructor takes over input and reads the current config and volume.
        MusicPlayer.playSfx(owner.clickSound);
        owner.state = owner.STATE_OPTIONS;
        owner.optionsPanel = new OptionsPanel(owner);


        return false;
    }
}
