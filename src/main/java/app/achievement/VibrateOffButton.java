package app.achievement;

import game.GameConfig;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.utils.ah;

/**
 * Right box of the vibrate row; despite its name it sets vibrateOn to true.
 */
class VibrateOffButton extends b_2 {
    // -------------- ATTRIBUTES ------------------
    final OptionsScreen owner;

    // ------------------ CTOR --------------------
    VibrateOffButton(OptionsScreen owner, com.badlogic.gdx.graphics.g2d.r region, ah scaling, int align, String name) {
        super(region, scaling, align, name);
        this.owner = owner;
    }

    // ------------------ METHODS -----------------
    @Override
    public boolean a(float x, float y, int pointer) {
        GameConfig.vibrateOn = true;
        return false;
    }
}
