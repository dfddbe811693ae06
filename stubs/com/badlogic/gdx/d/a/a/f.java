// Stand-in for libGDX's ScaleTo action (obfuscated name): target scale (k, l) to (sx, sy) over the duration.
package com.badlogic.gdx.d.a.a;

public class f extends com.badlogic.gdx.scenes.scene2d.Action {
	private float startX, startY, endX, endY;

	public static f a(float scaleX, float scaleY, float duration) {
		f action = new f();
		action.endX = scaleX;
		action.endY = scaleY;
		action.duration = duration;
		return action;
	}

	protected void begin() {
		startX = target.k;
		startY = target.l;
	}

	protected void update(float percent) {
		target.k = startX + (endX - startX) * percent;
		target.l = startY + (endY - startY) * percent;
	}
}
