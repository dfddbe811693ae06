package app.pause;

import util.MusicPlayer;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

/**
 * Opens the help panel; a fresh panel starts at page one every time.
 */
class HelpButton extends b_2 {

    final PauseMenu owner;

    HelpButton(PauseMenu owner, r region, ah scaling, int align,
                  String name) {
        super(region, scaling, align, name);
        this.owner = owner;
    }

    @Override
    public boolean a(float x, float y, int pointer) {
        MusicPlayer.playSfx(owner.clickSound);
        // The state is set before construction, the same order as the options button.
        owner.state = owner.STATE_HELP;
        owner.helpPanel = new HelpPanel(owner);

        return false;
    }
}
