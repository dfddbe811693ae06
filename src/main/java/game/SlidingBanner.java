/*
 * Slides a banner image in from the right edge of a 480-wide area and holds it there. It then
 * fades the banner out and hides it through SlidingBannerListener.
 */
package game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;

public class SlidingBanner extends Actor {
	private float slideTimer;
	private TextureRegion banner;

	public SlidingBanner(TextureRegion banner) {
		this.banner = banner;
		x = 480;
		y = 500;
	}

	@Override
	public Actor hit(float x, float y) {
		return null;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(banner, x, y - banner.getRegionHeight() / 2);
	}

	public void tick() {
		int margin = GameConfig.language.equals("en") ? 0 : 40;
		// Example: a 300-wide banner with the 40 margin moves 20 units per tick from 480 and stops
		// at x 220 after 13 ticks, then waits 40 ticks before a one-second fade.
		if (x > margin + (480 - banner.getRegionWidth()))
			x -= 20.0F;
		else {
			if (slideTimer == 40.0F)
				action(FadeOut.$(1.0F).setCompletionListener(new SlidingBannerListener(this)));
			slideTimer += 1.0F;
		}
	}
}
