/*
 * Hides its SlidingBanner when the fade-out completes, so MessageManager drops it from the banner
 * stage on its next update.
 */
package game;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;

class SlidingBannerListener implements OnActionCompleted {
	final SlidingBanner owner;

	SlidingBannerListener(SlidingBanner owner) {
		this.owner = owner;
	}

	@Override
	public void completed(Action event) {
		owner.visible = false;
	}
}
