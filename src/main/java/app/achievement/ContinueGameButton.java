/*
 * Menu button that resumes play only when Globals.minLevel is above 1. In that case it plays
 * click2Sound, disposes the current music and fades to a LoadingScreen carrying a newly built
 * PlayScene. At 1 or below a touch does nothing at all.
 */
package app.achievement;

import game.Globals;
import game.PlayScene;
import util.MusicPlayer;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;

class ContinueGameButton extends Image {
    // -------------- ATTRIBUTES ------------------
    final MenuScreen owner;


    // ------------------ CTOR --------------------
    ContinueGameButton(MenuScreen owner, TextureRegion region, Scaling scaling, int align, String name) {
        super(region, scaling, align, name);
        this.owner = owner;
    }

    // ------------------ METHODS -----------------
    @Override
    public boolean touchDown(float x, float y, int pointer) {
        // This is the same test MenuScreen uses to tint this button grey, so change the two
        // together.
        if (Globals.minLevel > 1) {
            MusicPlayer.playSfx(owner.assets.click2Sound);
            MusicPlayer.disposeMusic();
                owner.switchScreen(new LoadingScreen(owner.getScreenListener(), new PlayScene(owner.getScreenListener())), FadeOut.$(0.3f));        	
        }
        return false;
    }
}
