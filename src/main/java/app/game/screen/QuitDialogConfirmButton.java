/*
 * Confirm button in the quit dialog; a touch calls the scene's exitToMenu() directly, the same
 * call QuitDialog.exitToMenu() makes, and leaves the event unhandled.
 */
package app.game.screen;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;

class QuitDialogConfirmButton extends Image {

	final QuitDialog owner;

	QuitDialogConfirmButton(final QuitDialog owner, TextureRegion region, Scaling scaling, int align, String name) {
		super(region, scaling, align, name);
		this.owner = owner;
	}

	@Override public boolean touchDown(float x, float y, int pointer) {
		owner.game.exitToMenu();
		return false;
	}

}
