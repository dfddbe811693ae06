package app.achievement;

import util.MusicPlayer;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.utils.ah;

/**
 * Tap handler for the HelpScreen button; it reads and drives the owner's state directly.
 */
class HelpNextButton extends b_2 {
    // -------------- ATTRIBUTES ------------------
    final HelpScreen owner;

    // ------------------ CTOR --------------------
    HelpNextButton(HelpScreen owner, com.badlogic.gdx.graphics.g2d.r region, ah scaling, int align, String name) {
        super(region, scaling, align, name);
        this.owner = owner;
    }

    // ------------------ METHODS -----------------
    @Override
    public boolean a(float x, float y, int pointer) {
        MusicPlayer.playSfx(owner.assets.click1Sound);
        // Cases are the raw values of STATE_PAGE_ONE and STATE_PAGE_TWO; renumbering those
        // constants breaks this switch.
        switch (owner.state) {
            case 0:
                owner.showState((byte) 1);
                break;
            case 1:
                owner.switchScreen(new MenuScreen(owner.getScreenListener()), com.badlogic.gdx.d.a.a.d.c(0.3f));
                break;
        }
        // Returning false leaves the touch unconsumed.
        return false;
    }
}
