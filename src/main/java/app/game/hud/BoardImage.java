/*
 * Background board image of the HUD that holds player control off while it is pressed. Returning
 * true from touchDown claims the touch, so touchUp is delivered and turns control back on.
 */
package app.game.hud;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Scaling;

class BoardImage extends Image {
    final GameHud hud;

    BoardImage(GameHud hud, TextureRegion region, Scaling scaling, int align, String name) {
        super(region, scaling, align, name);
        this.hud = hud;
    }

    @Override
    public boolean touchDown(float x, float y, int pointer) {
        hud.world.player.setControlEnabled(false);
        return true;
    }

    @Override
    public void touchUp(float x, float y, int pointer) {
        hud.world.player.setControlEnabled(true);
    }
}
