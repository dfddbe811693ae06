package app.pause;

import game.GameConfig;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

/**
 * Despite its name, the left vibrate box turns vibration off, and refreshToggles puts the marker
 * on the left.
 */
class VibrateOnButton extends b_2 {

    final OptionsPanel owner;

    VibrateOnButton(OptionsPanel owner, r region, ah scaling, int align,
                       String name) {
        super(region, scaling, align, name);
        this.owner = owner;
    }

    @Override
    public boolean a(float x, float y, int pointer) {
        GameConfig.vibrateOn = false;
        return false;
    }
}
