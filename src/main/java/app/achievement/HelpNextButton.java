package app.achievement;

import util.MusicPlayer;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;

/**
 * Tap handler for the HelpScreen button; it reads and drives the owner's state directly.
 */
class HelpNextButton extends Image {
    // -------------- ATTRIBUTES ------------------
    final HelpScreen owner;

    // ------------------ CTOR --------------------
    HelpNextButton(HelpScreen owner, TextureRegion region, Scaling scaling, int align, String name) {
        super(region, scaling, align, name);
        this.owner = owner;
    }

    // ------------------ METHODS -----------------
    @Override
    public boolean touchDown(float x, float y, int pointer) {
        MusicPlayer.playSfx(owner.assets.click1Sound);
        // Cases are the raw values of STATE_PAGE_ONE and STATE_PAGE_TWO; renumbering those
        // constants breaks this switch.
        switch (owner.state) {
            case 0:
                owner.showState((byte) 1);
                break;
            case 1:
                owner.switchScreen(new MenuScreen(owner.getScreenListener()), FadeOut.$(0.3f));
                break;
        }
        // Returning false leaves the touch unconsumed.
        return false;
    }
}
