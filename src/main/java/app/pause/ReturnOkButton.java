/*
 * OK button of the leave-game dialog. A touch asks the owning dialog's play scene to exit to the
 * menu, which is the same call goBack() makes, and then returns false.
 */
package app.pause;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Scaling;

class ReturnOkButton extends Image {
	final ReturnDialog owner;

	ReturnOkButton(final ReturnDialog owner, TextureRegion region, Scaling scaling, int align,
			String name) {
		super(region, scaling, align, name);
		this.owner = owner;
	}

	@Override
	public boolean touchDown(float x, float y, int pointer) {
		owner.game.exitToMenu();
		return false;
	}

}
