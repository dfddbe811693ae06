package app.game.hud;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Scaling;

/**
 * Shown only at quality 2 or 3. A press opens the in-game shop (the scene's STATE_SHOP) and is not
 * claimed, because it returns false.
 */
class StoreButton extends Image {
    final GameHud hud;

    StoreButton(GameHud hud, TextureRegion region, Scaling scaling, int align, String name) {
        super(region, scaling, align, name);
        this.hud = hud;
    }

    @Override
    public boolean touchDown(float x, float y, int pointer) {
        hud.world.setState(hud.world.STATE_SHOP);
        // Resetting the shop to its main stage also sends input there, so the shop always opens on
        // the item list.
        hud.world.itemShop.setState(hud.world.itemShop.STATE_MAIN);
        return false;
    }

}
