package app.game.hud;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

/**
 * Returns false from the press, so this actor does not claim the touch.
 */
class PauseButton extends b_2 {
    final GameHud hud;

    PauseButton(GameHud hud, r region, ah scaling, int align, String name) {
        super(region, scaling, align, name);
        this.hud = hud;
    }

    @Override
    public boolean a(float x, float y, int pointer) {
        hud.world.openPauseMenu();
        return false;
    }
}
