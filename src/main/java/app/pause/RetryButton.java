package app.pause;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

/**
 * Opens the return dialog by the same path as the back key in the menu state.
 */
class RetryButton extends b_2 {

    final PauseMenu owner;

    RetryButton(PauseMenu owner, r texture, ah touchableSelf, int zIndex,
               String name) {
        super(texture, touchableSelf, zIndex, name);
        this.owner = owner;
    }

    @Override
    public boolean a(float x, float y, int button) {
        owner.resume();
        return false;
    }
}
