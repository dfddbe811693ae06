/*
 * Cancel button of the leave-game dialog. A touch puts the pause menu back into its menu state and
 * gives it input again, which leaves the dialog's stage idle.
 */
package app.pause;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Scaling;

class ReturnCancelButton extends Image {
	final ReturnDialog owner;

	ReturnCancelButton(final ReturnDialog owner, TextureRegion region, Scaling scaling, int align, String name) {
		super(region, scaling, align, name);
		this.owner = owner;
	}

	@Override
	public boolean touchDown(float x, float y, int pointer) {
		// Return input to the pause menu.
		owner.game.pauseMenu.state = owner.game.pauseMenu.STATE_MENU;
		// This step is needed because the dialog's build() made its own stage the input processor.
		Gdx.input.setInputProcessor(owner.game.pauseMenu.stage);
		return false;
	}
}
