/*
 * Button that skips ahead from level 0. A press turns control off, sets minLevel to 1, disposes
 * the music and switches to a LoadingScreen for a new PlayScene, fading the current screen out
 * over 0.3 seconds.
 */
package app.game.hud;

import game.Globals;
import game.PlayScene;
import app.achievement.LoadingScreen;
import util.MusicPlayer;

import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Scaling;

class SkipButton extends Image {
    final GameHud hud;

    SkipButton(GameHud hud, TextureRegion region, Scaling scaling, int align, String name) {
        super(region, scaling, align, name);
        this.hud = hud;
    }

    @Override
    public boolean touchDown(float x, float y, int pointer) {
        hud.world.player.setControlEnabled(false);
        // With minLevel at 1, any GameHud built later leaves out this button and lets the item
        // buttons act on presses.
        Globals.minLevel = 1;
        MusicPlayer.disposeMusic();
        hud.world.switchScreen(new LoadingScreen(hud.world.getScreenListener(), new PlayScene(hud.world.getScreenListener())), FadeOut.$(0.3f));
        return true;
    }

    @Override
    public void touchUp(float x, float y, int pointer) {
        hud.world.player.setControlEnabled(true);
    }
}
