package app.game.hud;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

/**
 * Touches on the board area turn off player control from press until release, so a tap on the HUD
 * never moves the player.
 */
class BoardImage extends b_2 {
    final GameHud hud;

    BoardImage(GameHud hud, r region, ah scaling, int align, String name) {
        super(region, scaling, align, name);
        this.hud = hud;
    }

    @Override
    public boolean a(float x, float y, int pointer) {
        hud.world.player.setControlEnabled(false);
        return true;
    }

    @Override
    public void b(float x, float y, int pointer) {
        hud.world.player.setControlEnabled(true);
    }
}
