package app.game.screen;

import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

class ReviveCancelButton extends com.badlogic.gdx.d.a.b.b_2 {

	final ReviveDialog owner;

	ReviveCancelButton(final ReviveDialog owner, r region, ah scaling, int align, String name) {
		super(region, scaling, align, name);
		this.owner = owner;
	}

	/**
	 * Closing the window returns to the countdown and gives its stage the input; the countdown
	 * goes on from where it stopped.
	 */
	@Override public boolean a(float x, float y, int pointer) {
		owner.setState(owner.STATE_COUNTDOWN);
		return false;
	}

}
