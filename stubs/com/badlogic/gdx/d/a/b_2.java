// Stand-in for libGDX's scene2d Actor (obfuscated name): e_3,f_2 = x,y; g_2,h_2 = width,height; i,j_2 = origin; k,l = scale; m_2 = rotation; d_3 = visible; n_2 = colour.
package com.badlogic.gdx.d.a;

import com.badlogic.gdx.scenes.scene2d.Action;
import java.util.ArrayList;
import java.util.List;

public abstract class b_2 {
	public float e_3, f_2, g_2, h_2, i, j_2, k = 1, l = 1, m_2;
	public boolean d_3 = true;
	public com.badlogic.gdx.graphics.b_2 n_2 = new com.badlogic.gdx.graphics.b_2(1, 1, 1, 1);
	public String name;
	public e parent;
	/** running actions; created on first use (shallow clones share it until then) */
	public List<Action> actions;

	public b_2() {
	}

	public b_2(String name) {
		this.name = name;
	}

	/** draw */
	public abstract void a(com.badlogic.gdx.graphics.g2d.i batch, float parentAlpha);

	/** hit(x, y) in local coordinates: the hit actor or null */
	public abstract b_2 a(float x, float y);

	/** touchDown in local coordinates; true keeps the touch, so touchUp follows */
	public boolean a(float x, float y, int pointer) {
		return false;
	}

	/** touchUp in local coordinates */
	public void b(float x, float y, int pointer) {
	}

	/** touchDragged in local coordinates (engine internal, used by Slider) */
	public void gdxDrag(float x, float y, int pointer) {
	}

	/** action(Action): runs it from the next act */
	public void a(Action action) {
		if (actions == null) actions = new ArrayList<>();
		action.setTarget(this);
		actions.add(action);
	}

	/** act(delta): advances the running actions; a finished one is removed, then its listener runs */
	public void gdxAct(float delta) {
		if (actions == null || actions.isEmpty()) return;
		for (Action action : new ArrayList<>(actions)) {
			if (action.act(delta)) {
				actions.remove(action);
				action.finish();
			}
		}
	}
}
