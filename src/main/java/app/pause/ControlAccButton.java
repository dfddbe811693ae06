package app.pause;

import game.GameConfig;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

/**
 * Right box in the control row; it sets control mode 1, which puts the marker on the right.
 */
class ControlAccButton extends b_2 {

    final OptionsPanel owner;

    ControlAccButton(OptionsPanel owner, r region, ah scaling, int align,
                       String name) {
        super(region, scaling, align, name);
        this.owner = owner;
    }

    @Override
    public boolean a(float x, float y, int pointer) {
        GameConfig.controlMode = 1;


        return false;
    }
}
