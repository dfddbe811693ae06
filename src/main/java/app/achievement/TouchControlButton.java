package app.achievement;

import game.GameConfig;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.utils.ah;

/**
 * Left box of the control row; selects control mode 0, which update maps to the left hook.
 */
class TouchControlButton extends b_2 {
    // -------------- ATTRIBUTES ------------------
    final OptionsScreen owner;

    // ------------------ CTOR --------------------
    TouchControlButton(OptionsScreen owner, com.badlogic.gdx.graphics.g2d.r region, ah scaling, int align, String name) {
        super(region, scaling, align, name);
        this.owner = owner;
    }

    // ------------------ METHODS -----------------
    @Override
    public boolean a(float x, float y, int pointer) {
        GameConfig.controlMode = 0;
        return false;
    }
}
