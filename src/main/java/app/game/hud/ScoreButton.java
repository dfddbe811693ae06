/*
 * HUD button in the score slot. Once Globals.minLevel is above zero, a press calls the scene's
 * useAbsorb and turns player control off until touchUp turns it back on.
 */
package app.game.hud;

import game.Globals;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Scaling;

class ScoreButton extends Image {
    final GameHud hud;

    ScoreButton(GameHud hud, TextureRegion region, Scaling scaling, int align, String name) {
        super(region, scaling, align, name);
        this.hud = hud;
    }

    @Override
    public boolean touchDown(float x, float y, int pointer) {
        if (Globals.minLevel > 0) {
            hud.world.useAbsorb();
            hud.world.player.setControlEnabled(false);
        }
        // Claimed even at minLevel 0, so touchUp always follows and re-enables control.
        return true;
    }

    @Override
    public void touchUp(float x, float y, int pointer) {
        hud.world.player.setControlEnabled(true);
    }
}
