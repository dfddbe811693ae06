/*
 * Quit button on the game-over overlay; touching it asks the owning menu for the quit confirmation
 * and returns false, leaving the event unhandled for the stage.
 */
package app.game.screen;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;

class GameOverQuitButton extends Image {

	final GameOverMenu owner;

	GameOverQuitButton(final GameOverMenu owner, TextureRegion region, Scaling scaling, int align, String name) {
		super(region, scaling, align, name);
		this.owner = owner;
	}

	@Override public boolean touchDown(float x, float y, int pointer) {
		owner.showQuitDialog();
		return false;
	}

}
