package app.achievement;

import game.GameConfig;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.utils.ah;

/**
 * Right box of the particle row; despite its name it sets particleOn to true.
 */
class ParticleOffButton extends b_2 {
    // -------------- ATTRIBUTES ------------------
    final OptionsScreen owner;

    // ------------------ CTOR --------------------
    ParticleOffButton(OptionsScreen owner, com.badlogic.gdx.graphics.g2d.r region, ah scaling, int align, String name) {
        super(region, scaling, align, name);
        this.owner = owner;
    }

    // ------------------ METHODS -----------------
    @Override
    public boolean a(float x, float y, int pointer) {
        GameConfig.particleOn = true;
        return false;
    }
}
