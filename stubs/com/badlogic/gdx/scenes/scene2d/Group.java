// Stand-in for libGDX's scene2d Group: keeps children in draw order.
package com.badlogic.gdx.scenes.scene2d;

import java.util.ArrayList;
import java.util.List;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Group extends Actor {
	protected final List<Actor> children = new ArrayList<>();

	public Group() {
	}

	public Group(String name) {
		super(name);
	}

	/** addActor: moved to the top if it already has a parent */
	public void addActor(Actor actor) {
		if (actor.parent != null) actor.parent.removeActor(actor);
		children.add(actor);
		actor.parent = this;
	}

	public void removeActor(Actor actor) {
		if (children.remove(actor) && actor.parent == this) actor.parent = null;
	}

	/** getActors: the live child list */
	public List getActors() {
		return children;
	}

	public void clear() {
		for (Actor child : children) child.parent = null;
		children.clear();
	}

	public void draw(SpriteBatch batch, float parentAlpha) {
		float alpha = parentAlpha * color.a;
		batch.translate(x, y);
		try {
			for (Actor child : new ArrayList<>(children)) if (child.visible) child.draw(batch, alpha);
		} finally {
			batch.translate(-x, -y);
		}
	}

	/** hit: the top-most visible child hit at (x, y) in this group's coordinates */
	public Actor hit(float x, float y) {
		for (int n = children.size() - 1; n >= 0; n--) {
			Actor child = children.get(n);
			if (!child.visible) continue;
			Actor hit = child.hit(x - child.x, y - child.y);
			if (hit != null) return hit;
		}
		return null;
	}

	public void act(float delta) {
		super.act(delta);
		for (Actor child : new ArrayList<>(children)) child.act(delta);
	}

	/** findActor by name, depth first */
	public Actor findActor(String name) {
		for (Actor child : children) {
			if (name.equals(child.name)) return child;
			if (child instanceof Group) {
				Actor found = ((Group) child).findActor(name);
				if (found != null) return found;
			}
		}
		return null;
	}
}
