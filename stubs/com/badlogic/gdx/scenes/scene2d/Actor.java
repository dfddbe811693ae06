// Stand-in for libGDX's scene2d Actor.
package com.badlogic.gdx.scenes.scene2d;

import java.util.ArrayList;
import java.util.List;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public abstract class Actor {
	public float x, y, width, height, originX, originY, scaleX = 1, scaleY = 1, rotation;
	public boolean visible = true;
	public Color color = new Color(1, 1, 1, 1);
	public String name;
	public Group parent;
	/** running actions; created on first use (shallow clones share it until then) */
	public List<Action> actions;

	public Actor() {
	}

	public Actor(String name) {
		this.name = name;
	}

	public abstract void draw(SpriteBatch batch, float parentAlpha);

	/** hit(x, y) in local coordinates: the hit actor or null */
	public abstract Actor hit(float x, float y);

	/** touchDown in local coordinates; true keeps the touch, so touchUp follows */
	public boolean touchDown(float x, float y, int pointer) {
		return false;
	}

	/** touchUp in local coordinates */
	public void touchUp(float x, float y, int pointer) {
	}

	/** touchDragged in local coordinates */
	public void touchDragged(float x, float y, int pointer) {
	}

	/** action(Action): runs it from the next act */
	public void action(Action action) {
		if (actions == null) actions = new ArrayList<>();
		action.setTarget(this);
		actions.add(action);
	}

	/** act(delta): advances the running actions; a finished one is removed, then its listener runs */
	public void act(float delta) {
		if (actions == null || actions.isEmpty()) return;
		for (Action action : new ArrayList<>(actions)) {
			if (action.act(delta)) {
				actions.remove(action);
				action.finish();
			}
		}
	}
}
