package game;

import com.badlogic.gdx.d.a.a.d;
import util.Utils;

/**
 * Floating message showing either an icon or a number, hidden by a fade after a fixed tick count.
 */
public class FloatingMessage extends com.badlogic.gdx.d.a.b_2 {
	private NumberLabel numberLabel;
	private float timer;
	private com.badlogic.gdx.graphics.g2d.r icon;
	private boolean fadeIn;

	public FloatingMessage(com.badlogic.gdx.graphics.g2d.r icon, String name, boolean fadeIn) {
		super(name);
		this.icon = icon;
		this.fadeIn = fadeIn;
	}
	
	public FloatingMessage(String name, int num, com.badlogic.gdx.graphics.g2d.r icon, boolean fadeIn) {
		super(name);
		numberLabel = new NumberLabel(icon, 1, "num");
		numberLabel.setValue(num);
		this.fadeIn = fadeIn;
	}

	@Override
	public com.badlogic.gdx.d.a.b_2 a(float x, float y) {
		return null;
	}

	/**
	 * With a number label the label draws at this actor's position; otherwise the icon is centred
	 * on it.
	 */
	@Override
	public void a(com.badlogic.gdx.graphics.g2d.i batch, float parentAlpha) {
		if(numberLabel != null){
			numberLabel.e_3 = e_3;
			numberLabel.f_2 = f_2;
			numberLabel.a(batch, parentAlpha);
		}
		else {
			batch.a(n_2.o, n_2.p, n_2.q, n_2.r_2 * parentAlpha);
			batch.a(icon, e_3 - icon.h() / 2, f_2 - icon.i() / 2);
		}
	}

	/**
	 * Counts calls, not time: fade-in messages start a 0.8 s fade at tick 30 and drift upward at
	 * random, others fade over 1 s at tick 70.
	 */
	public void tick() {
		if (fadeIn) {
			if (timer == 30) a(d.c(0.8F).a(new MessageHideListener(this)));
			if (Utils.chance(2)) f_2 += 1.0F;
		} else if (timer == 70) a(d.c(1.0F).a(new MessageHideListener(this)));
		timer += 1.0F;
	}
}
