package app.achievement;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

/**
 * Touching this button ends the whole process at once.
 */
class ExitButton extends b_2 {

    final ExitScreen owner;

    ExitButton(ExitScreen owner, r region, ah scaling, int align,
               String name) {
        super(region, scaling, align, name);
        this.owner = owner;
    }

    @Override
    public boolean a(float x, float y, int pointer) {


        // The return value is never reached because the process exits here.
        System.exit(0);
        return false;
    }
}
