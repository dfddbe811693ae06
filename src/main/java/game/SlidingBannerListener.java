package game;

/**
 * Hides the banner after its fade so MessageManager drops it.
 */
class SlidingBannerListener implements com.badlogic.gdx.d.a.h {
	final SlidingBanner owner;

	SlidingBannerListener(SlidingBanner owner) {
		this.owner = owner;
	}

	@Override
	public void a(com.badlogic.gdx.d.a.a_2 event) {
		owner.d_3 = false;
	}
}
