package app.achievement;

import game.Prefs;
import util.MusicPlayer;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.utils.ah;

/**
 * Options button that saves the settings before going back to the menu.
 */
class ReturnOkButton extends b_2 {
    // -------------- ATTRIBUTES ------------------
    final OptionsScreen owner;

    // ------------------ CTOR --------------------
    ReturnOkButton(OptionsScreen owner, com.badlogic.gdx.graphics.g2d.r region, ah scaling, int align, String name) {
        super(region, scaling, align, name);
        this.owner = owner;
    }

    // ------------------ METHODS -----------------
    @Override
    public boolean a(float x, float y, int pointer) {
        MusicPlayer.playSfx(owner.assets.click1Sound);
        // Only this path saves; handleBack returns to the menu without calling saveSettings.
        Prefs.saveSettings();
        owner.switchScreen(new MenuScreen(owner.getScreenListener()), com.badlogic.gdx.d.a.a.d.c(0.3f));
        return false;
    }
}
