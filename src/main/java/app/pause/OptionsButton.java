package app.pause;

import util.MusicPlayer;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

/**
 * Opens the options panel; a new panel is built and takes input on every press.
 */
class OptionsButton extends b_2 {

    final PauseMenu owner;

    OptionsButton(PauseMenu owner, r region, ah scaling, int align,
                 String name) {
        super(region, scaling, align, name);
        this.owner = owner;
    }

    @Override
    public boolean a(float x, float y, int pointer) {
        MusicPlayer.playSfx(owner.clickSound);
        // The state is set before the panel is constructed, so act may reach optionsPanel while it
        // is still null.
        owner.state = owner.STATE_OPTIONS;
        owner.optionsPanel = new OptionsPanel(owner);


        return false;
    }
}
