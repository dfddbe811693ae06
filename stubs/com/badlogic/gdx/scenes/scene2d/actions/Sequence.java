// Stand-in for libGDX's Sequence action: runs its actions one after another on the same target.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Sequence extends Action {
	private Action[] actions;
	private int current;

	public static Sequence $(Action... actions) {
		Sequence action = new Sequence();
		action.actions = actions;
		return action;
	}

	public void setTarget(Actor actor) {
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
