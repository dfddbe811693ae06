// Stand-in for libGDX's ScaleTo action: target scale to (scaleX, scaleY) over the duration.
package com.badlogic.gdx.scenes.scene2d.actions;

public class ScaleTo extends com.badlogic.gdx.scenes.scene2d.Action {
	private float startX, startY, endX, endY;

	public static ScaleTo $(float scaleX, float scaleY, float duration) {
		ScaleTo action = new ScaleTo();
		action.endX = scaleX;
		action.endY = scaleY;
		action.duration = duration;
		return action;
	}

	protected void begin() {
		startX = target.scaleX;
		startY = target.scaleY;
	}

	protected void update(float percent) {
		target.scaleX = startX + (endX - startX) * percent;
		target.scaleY = startY + (endY - startY) * percent;
	}
}
