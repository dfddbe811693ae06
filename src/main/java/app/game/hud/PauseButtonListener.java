package app.game.hud;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

/**
 * Returns false from the press, so this actor does not claim the touch.
 */
class PauseButtonListener extends b_2 {
    final GameHud hud;

    PauseButtonListener(GameHud hud, r drawable, ah touchable, int offset, String name) {
        super(drawable, touchable, offset, name);
        this.hud = hud;
    }

    @Override
    public boolean a(float x, float y, int pointer) {
        hud.world.openPauseMenu();
        return false;
    }
}
