package app.achievement;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

/**
 * Touching this button ends the whole process at once.
 */
class ExitButton extends b_2 {

    final ExitScreen owner;

    ExitButton(ExitScreen owner, r texture, ah touchableSelf, int zIndex,
               String name) {
        super(texture, touchableSelf, zIndex, name);
        this.owner = owner;
    }

    @Override
    public boolean a(float x, float y, int button) {


        // The return value is never reached because the process exits here.
        System.exit(0);
        return false;
    }
}
