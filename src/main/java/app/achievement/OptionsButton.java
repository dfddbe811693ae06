package app.achievement;

import util.MusicPlayer;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.utils.ah;

/**
 * Menu button that opens the options screen after a click sound.
 */
class OptionsButton extends b_2 {
    // -------------- ATTRIBUTES ------------------
    final MenuScreen owner;

    // ------------------ CTOR --------------------
    OptionsButton(MenuScreen owner, com.badlogic.gdx.graphics.g2d.r region, ah scaling, int align, String name) {
        super(region, scaling, align, name);
        this.owner = owner;
    }

    // ------------------ METHODS -----------------
    @Override
    public boolean a(float x, float y, int pointer) {
        MusicPlayer.playSfx(owner.assets.click1Sound);
        owner.switchScreen(new OptionsScreen(owner.getScreenListener()), com.badlogic.gdx.d.a.a.d.c(0.3f));
        return false;
    }
}
