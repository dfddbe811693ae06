package app.pause;

import game.GameConfig;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

/**
 * Left box in the control row; it sets control mode 0, which puts the marker on the left.
 */
class ControlTouchButton extends b_2 {

    final OptionsPanel owner;

    ControlTouchButton(OptionsPanel owner, r region, ah scaling, int align,
                       String name) {
        super(region, scaling, align, name);
        this.owner = owner;
    }

    @Override
    public boolean a(float x, float y, int pointer) {
        // Takes effect at once; it is saved only when the options panel closes.
        GameConfig.controlMode = 0;
        return false;
    }
}
