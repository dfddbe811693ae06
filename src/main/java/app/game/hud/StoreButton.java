package app.game.hud;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

/**
 * Shown only at quality 2 or 3. A press opens the in-game shop (the scene's STATE_SHOP) and is not
 * claimed, because it returns false.
 */
class StoreButton extends b_2 {
    final GameHud hud;

    StoreButton(GameHud hud, r region, ah scaling, int align, String name) {
        super(region, scaling, align, name);
        this.hud = hud;
    }

    @Override
    public boolean a(float x, float y, int pointer) {
        hud.world.setState(hud.world.STATE_SHOP);
        hud.world.itemShop.setState(hud.world.itemShop.STATE_MAIN);
        return false;
    }

}
