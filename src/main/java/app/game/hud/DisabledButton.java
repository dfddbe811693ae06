package app.game.hud;

import com.badlogic.gdx.utils.ah;

/**
 * A button that never handles a touch: the handler always returns false.
 */
class DisabledButton extends com.badlogic.gdx.d.a.b.b_2 {
	final ResultOverlay overlay;

	DisabledButton(ResultOverlay resultOverlay, com.badlogic.gdx.graphics.g2d.r region,
			ah scaling, int align, String name) {
		super(region, scaling, align, name);
		overlay = resultOverlay;
	}

	@Override
	public boolean a(float x, float y, int pointer) {
		return false;
	}
}
