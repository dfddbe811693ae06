/*
 * Cancel button in the quit dialog; it returns the scene's game-over menu to STATE_MENU and gives
 * input back to its pauseStage, reaching the menu through the scene's gameOverScreen field.
 */
package app.game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;

class QuitDialogCancelButton extends Image {

	final QuitDialog owner;

	QuitDialogCancelButton(final QuitDialog owner, TextureRegion region, Scaling scaling, int align, String name) {
		super(region, scaling, align, name);
		this.owner = owner;
	}

	@Override public boolean touchDown(float x, float y, int pointer) {
		owner.game.gameOverScreen.state = owner.game.gameOverScreen.STATE_MENU;
		Gdx.input.setInputProcessor(owner.game.gameOverScreen.pauseStage);
		return false;
	}

}
