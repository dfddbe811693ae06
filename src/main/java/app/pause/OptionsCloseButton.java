package app.pause;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

/**
 * Closes the options panel, which saves the settings and returns to the pause menu.
 */
class OptionsCloseButton extends b_2 {

    final OptionsPanel owner;

    OptionsCloseButton(OptionsPanel owner, r region, ah scaling, int align,
               String name) {
        super(region, scaling, align, name);
        this.owner = owner;
    }

    @Override
    public boolean a(float x, float y, int pointer) {
        owner.close();
        return false;
    }
}
