// Stand-in for libGDX's scene2d Group (obfuscated name): keeps children in draw order; a/b = add/remove, e() = children, f() = clear.
package com.badlogic.gdx.d.a;

import java.util.ArrayList;
import java.util.List;

public class e extends b_2 {
	protected final List<b_2> children = new ArrayList<>();

	public e() {
	}

	public e(String name) {
		super(name);
	}

	/** addActor: moved to the top if it already has a parent */
	public void a(b_2 actor) {
		if (actor.parent != null) actor.parent.b(actor);
		children.add(actor);
		actor.parent = this;
	}

	/** removeActor */
	public void b(b_2 actor) {
		if (children.remove(actor) && actor.parent == this) actor.parent = null;
	}

	/** getActors: the live child list */
	public List e() {
		return children;
	}

	/** clear */
	public void f() {
		for (b_2 child : children) child.parent = null;
		children.clear();
	}

	public void a(com.badlogic.gdx.graphics.g2d.i batch, float parentAlpha) {
		float alpha = parentAlpha * n_2.r_2;
		batch.translate(e_3, f_2);
		try {
			for (b_2 child : new ArrayList<>(children)) if (child.d_3) child.a(batch, alpha);
		} finally {
			batch.translate(-e_3, -f_2);
		}
	}

	/** hit: the top-most visible child hit at (x, y) in this group's coordinates */
	public b_2 a(float x, float y) {
		for (int n = children.size() - 1; n >= 0; n--) {
			b_2 child = children.get(n);
			if (!child.d_3) continue;
			b_2 hit = child.a(x - child.e_3, y - child.f_2);
			if (hit != null) return hit;
		}
		return null;
	}

	public void gdxAct(float delta) {
		super.gdxAct(delta);
		for (b_2 child : new ArrayList<>(children)) child.gdxAct(delta);
	}

	/** findActor by name, depth first */
	public b_2 find(String name) {
		for (b_2 child : children) {
			if (name.equals(child.name)) return child;
			if (child instanceof e) {
				b_2 found = ((e) child).find(name);
				if (found != null) return found;
			}
		}
		return null;
	}
}
