package app.pause;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

/**
 * Opens the return dialog by the same path as the back key in the menu state.
 */
class QuitButton extends b_2 {

    final PauseMenu owner;

    QuitButton(PauseMenu owner, r region, ah scaling, int align,
               String name) {
        super(region, scaling, align, name);
        this.owner = owner;
    }

    @Override
    public boolean a(float x, float y, int pointer) {
        owner.showReturnDialog();
        return false;
    }
}
