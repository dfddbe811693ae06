/*
 * HUD button that opens the scene's pause menu on press. touchDown returns false, so the touch is
 * not claimed.
 */
package app.game.hud;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Scaling;

class PauseButton extends Image {
    final GameHud hud;

    PauseButton(GameHud hud, TextureRegion region, Scaling scaling, int align, String name) {
        super(region, scaling, align, name);
        this.hud = hud;
    }

    @Override
    public boolean touchDown(float x, float y, int pointer) {
        hud.world.openPauseMenu();
        return false;
    }
}
