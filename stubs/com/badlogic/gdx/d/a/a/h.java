// Stand-in for libGDX's Sequence action (obfuscated name): runs its actions one after another on the same target.
package com.badlogic.gdx.d.a.a;

import com.badlogic.gdx.scenes.scene2d.Action;

public class h extends Action {
	private Action[] actions;
	private int current;

	public static h a(Action... actions) {
		h action = new h();
		action.actions = actions;
		return action;
	}

	public void setTarget(com.badlogic.gdx.d.a.b_2 actor) {
		super.setTarget(actor);
		for (Action a : actions) a.setTarget(actor);
	}

	public boolean act(float delta) {
		while (current < actions.length) {
			Action a = actions[current];
			if (!a.act(delta)) return false;
			current++;
			a.finish();
			delta = 0;
		}
		return true;
	}
}
