package app.achievement;

import game.Globals;
import game.PlayScene;
import util.MusicPlayer;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.utils.ah;

/**
 * Menu button that enters play at the saved level; it does nothing unless minLevel > 1.
 */
class ContinueGameButton extends b_2 {
    // -------------- ATTRIBUTES ------------------
    final MenuScreen owner;


    // ------------------ CTOR --------------------
    ContinueGameButton(MenuScreen owner, com.badlogic.gdx.graphics.g2d.r region, ah scaling, int align, String name) {
        super(region, scaling, align, name);
        this.owner = owner;
    }

    // ------------------ METHODS -----------------
    @Override
    public boolean a(float x, float y, int pointer) {
        // Must match the tint test in MenuScreen so a grey button never reacts.
        if (Globals.minLevel > 1) {
            MusicPlayer.playSfx(owner.assets.click2Sound);
            // Music is dropped before the play scene is loaded behind a LoadingScreen.
            MusicPlayer.disposeMusic();
                owner.switchScreen(new LoadingScreen(owner.getScreenListener(), new PlayScene(owner.getScreenListener())), com.badlogic.gdx.d.a.a.d.c(0.3f));        	
        }
        return false;
    }
}
