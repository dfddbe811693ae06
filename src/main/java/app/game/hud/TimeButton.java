package app.game.hud;

import game.Globals;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

/**
 * Time warp is started only when the minimum level is above zero. Control is turned off on press
 * and given back on release, and the touch is always claimed.
 */
class TimeButton extends b_2 {
    final GameHud hud;

    TimeButton(GameHud hud, r region, ah scaling, int align, String name) {
        super(region, scaling, align, name);
        this.hud = hud;
    }

    @Override
    public boolean a(float x, float y, int pointer) {
        if (Globals.minLevel > 0) {
            hud.world.useTimeWarp();
            hud.world.player.setControlEnabled(false);
        }
        return true;
    }

    @Override
    public void b(float x, float y, int pointer) {
        hud.world.player.setControlEnabled(true);
    }
}
