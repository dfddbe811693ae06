package game;

import com.badlogic.gdx.d.a.a.d;

/**
 * Banner that slides in from the right edge, waits 40 ticks, then fades out.
 */
public class SlidingBanner extends com.badlogic.gdx.d.a.b_2 {
	private float slideTimer;
	private com.badlogic.gdx.graphics.g2d.r banner;

	public SlidingBanner(com.badlogic.gdx.graphics.g2d.r banner) {
		this.banner = banner;
		e_3 = 480;
		f_2 = 500;
	}

	@Override
	public com.badlogic.gdx.d.a.b_2 a(float x, float y) {
		return null;
	}

	@Override
	public void a(com.badlogic.gdx.graphics.g2d.i batch, float parentAlpha) {
		batch.a(n_2.o, n_2.p, n_2.q, n_2.r_2 * parentAlpha);
		batch.a(banner, e_3, f_2 - banner.i() / 2);
	}

	/**
	 * Slides 20 per tick until its left edge reaches the right-aligned target, inset 40 unless
	 * language is "en".
	 */
	public void tick() {
		int margin = GameConfig.language.equals("en") ? 0 : 40;
		if (e_3 > margin + (480 - banner.h()))
			e_3 -= 20.0F;
		else {
			if (slideTimer == 40.0F)
				a(d.c(1.0F).a(new SlidingBannerListener(this)));
			slideTimer += 1.0F;
		}
	}
}
