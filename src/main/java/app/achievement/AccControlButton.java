package app.achievement;

import game.GameConfig;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.utils.ah;

/**
 * Right box of the control row; selects control mode 1, which update maps to the right hook.
 */
class AccControlButton extends b_2 {
    // -------------- ATTRIBUTES ------------------
    final OptionsScreen owner;

    // ------------------ CTOR --------------------
    AccControlButton(OptionsScreen owner, com.badlogic.gdx.graphics.g2d.r region, ah scaling, int align, String name) {
        super(region, scaling, align, name);
        this.owner = owner;
    }

    // ------------------ METHODS -----------------
    @Override
    public boolean a(float x, float y, int pointer) {
        GameConfig.controlMode = 1;
        return false;
    }
}
