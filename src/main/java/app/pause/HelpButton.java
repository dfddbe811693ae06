/*
 * Pause menu button that opens the help panel.
 */
package app.pause;

import util.MusicPlayer;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Scaling;

class HelpButton extends Image {

    final PauseMenu owner;

    HelpButton(PauseMenu owner, TextureRegion region, Scaling scaling, int align,
                  String name) {
        super(region, scaling, align, name);
        this.owner = owner;
    }

    @Override
    public boolean touchDown(float x, float y, int pointer) {
        // Plays the click, switches the menu to help state and builds a new help panel, which
        // takes over input on construction; a fresh panel always starts on page one.
        MusicPlayer.playSfx(owner.clickSound);
        owner.state = owner.STATE_HELP;
        owner.helpPanel = new HelpPanel(owner);

        return false;
    }
}
