package app.pause;

import game.PlayScene;
import game.Prefs;
import app.achievement.LoadingScreen;
import util.MusicPlayer;

import com.badlogic.gdx.d.a.a.d;
import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

/**
 * Restarts play through the loading screen with a fresh play scene.
 */
class RetryButton extends b_2 {

    final PauseMenu owner;

    RetryButton(PauseMenu owner, r region, ah scaling, int align,
               String name) {
        super(region, scaling, align, name);
        this.owner = owner;
    }

    @Override
    public boolean a(float x, float y, int pointer) {

        // Stores the score only when it beats the saved best; a tie is not written.
        if (owner.game.score > Prefs.loadScore())
            Prefs.saveScore(owner.game.score);

        // Music is released before the transition so the new scene can load its own.
        MusicPlayer.disposeMusic();
        owner.game.switchScreen(new LoadingScreen(owner.game.getScreenListener(), new PlayScene(owner.game.getScreenListener())), d.c(0.3f));

        return false;
    }
}
