/*
 * Pause menu button that restarts the level through a loading screen.
 */
package app.pause;

import game.PlayScene;
import game.Prefs;
import app.achievement.LoadingScreen;
import util.MusicPlayer;

import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Scaling;

class RetryButton extends Image {

    final PauseMenu owner;

    RetryButton(PauseMenu owner, TextureRegion region, Scaling scaling, int align,
               String name) {
        super(region, scaling, align, name);
        this.owner = owner;
    }

    @Override
    public boolean touchDown(float x, float y, int pointer) {

        // Keeps the best score: the stored score is replaced only by a strictly higher one, so
        // 1200 replaces a saved 900 but 900 does not.
        if (owner.game.score > Prefs.loadScore())
            Prefs.saveScore(owner.game.score);

        // The current music is disposed first. Then a LoadingScreen wrapping a fresh PlayScene,
        // sharing the same screen listener, replaces this scene after a 0.3-second fade-out.
        MusicPlayer.disposeMusic();
        owner.game.switchScreen(new LoadingScreen(owner.game.getScreenListener(), new PlayScene(owner.game.getScreenListener())), FadeOut.$(0.3f));

        return false;
    }
}
