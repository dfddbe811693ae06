package app.game.hud;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

/**
 * Shown only at quality 2 or 3. A press does nothing and is not claimed, because it returns false.
 */
class StoreButtonListener extends b_2 {
    final GameHud hud;

    StoreButtonListener(GameHud hud, r drawable, ah touchable, int offset, String name) {
        super(drawable, touchable, offset, name);
        this.hud = hud;
    }

    @Override
    public boolean a(float x, float y, int pointer) {
        return false;
    }

}
