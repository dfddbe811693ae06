package game;

/**
 * Bar over a background, with the filled part clipped to a fraction of the bar width.
 */
public class ProgressImage extends com.badlogic.gdx.d.a.b_2 {
	private int minValue = 0;
	private int maxValue = 100;
	private int currentWidth = 0;
	private com.badlogic.gdx.graphics.g2d.r fillRegion;
	private float barWidth;
	private float barHeight;
	private com.badlogic.gdx.graphics.g2d.r backRegion;

	public ProgressImage(String name, com.badlogic.gdx.graphics.g2d.r backgroundRegion, com.badlogic.gdx.graphics.g2d.r barRegion) {
		super(name);
		if ((barRegion != null) && (barRegion.e() != null)) {
			fillRegion = barRegion;
			barWidth = barRegion.h();
			// Reads the actor height before the background sets it, so barHeight stays at the
			// actor's prior height.
			barHeight = h_2;
		}
		if ((backgroundRegion != null) && (backgroundRegion.e() != null)) {
			backRegion = backgroundRegion;
			g_2 = backRegion.h();
			h_2 = backRegion.i();
		}
	}

	@Override
	public com.badlogic.gdx.d.a.b_2 a(float x, float y) {
		return null;
	}

	@Override
	public void a(com.badlogic.gdx.graphics.g2d.i batch, float parentAlpha) {
		if ((backRegion != null) && (backRegion.e() != null)) {
			batch.a(backRegion, e_3, f_2, backRegion.h(), backRegion.i());
		}
		if ((fillRegion != null) && (fillRegion.e() != null)) {
			fillRegion.a(currentWidth);
			batch.a(fillRegion, e_3, f_2);
		}
	}

	/**
	 * Progress is a fraction, 0.5 on a 200-wide bar fills 100; values are not clamped.
	 */
	public void setProgress(float progress) {
		currentWidth = ((int) (barWidth * progress));
	}
}
