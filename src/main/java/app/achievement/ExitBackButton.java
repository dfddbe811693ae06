package app.achievement;

import com.badlogic.gdx.d.a.a.d;
import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

/**
 * Goes back to the menu screen with a 0.3 second transition.
 */
class ExitBackButton extends b_2 {

    final ExitScreen owner;

    ExitBackButton(ExitScreen owner, r region, ah scaling, int align,
                String name) {
        super(region, scaling, align, name);
        this.owner = owner;
    }

    @Override
    public boolean a(float x, float y, int pointer) {
        // A new menu screen is built on each touch, using the owner's screen listener.
        owner.switchScreen(new MenuScreen(owner.getScreenListener()),
                d.c(0.3f));
        return false;
    }
}
