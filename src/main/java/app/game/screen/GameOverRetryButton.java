/*
 * Retry button on the game-over overlay: a touch stores the score when it beats the saved best,
 * releases the music, and fades out over 0.3 seconds into a loading screen that wraps a fresh
 * PlayScene sharing the current screen listener.
 */
package app.game.screen;

import game.PlayScene;
import game.Prefs;
import util.MusicPlayer;
import app.achievement.LoadingScreen;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;

class GameOverRetryButton extends Image {

	final GameOverMenu owner;

	GameOverRetryButton(final GameOverMenu owner, TextureRegion region, Scaling scaling, int align, String name) {
		super(region, scaling, align, name);
		this.owner = owner;
	}

	@Override public boolean touchDown(float x, float y, int pointer) {
		if(owner.game.score > Prefs.loadScore()){
			Prefs.saveScore(owner.game.score);
		}
        MusicPlayer.disposeMusic();
		owner.game.switchScreen(new LoadingScreen(owner.game.getScreenListener(), new PlayScene(owner.game.getScreenListener())), FadeOut.$(0.3f));
		return false;
	}

}
