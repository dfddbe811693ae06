// Stand-in for libGDX's scene2d Stage: root Group + SpriteBatch; takes screen touches (y down), converts them to stage coords (y up) and hit-tests top-most first.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import java.util.List;

public class Stage implements InputProcessor {
	private final float width, height;
	private final Group root = new Group("root");
	private final SpriteBatch batch = new SpriteBatch();
	private final Actor[] focus = new Actor[20];

	/**
	 * This stub ignores stretch; libGDX's Stage uses it to decide whether the viewport is
	 * stretched to the screen.
	 */
	public Stage(float width, float height, boolean stretch) {
		this.width = width;
		this.height = height;
		root.width = width;
		root.height = height;
	}

	public float width() {
		return width;
	}

	public float height() {
		return height;
	}

	public void act(float delta) {
		root.act(delta);
	}

	public void draw() {
		if (root.visible) root.draw(batch, 1);
	}

	public void addActor(Actor actor) {
		root.addActor(actor);
	}

	public void removeActor(Actor actor) {
		root.removeActor(actor);
	}

	public Actor findActor(String name) {
		return root.findActor(name);
	}

	public Group getRoot() {
		return root;
	}

	public SpriteBatch getSpriteBatch() {
		return batch;
	}

	public void clear() {
		root.clear();
	}

	public List getActors() {
		return root.getActors();
	}

	public boolean keyDown(int keycode) {
		return false;
	}

	private float stageX(int screenX) {
		com.badlogic.gdx.Graphics gr = Gdx.graphics;
		return gr == null || gr.getWidth() <= 0 ? screenX : screenX * width / gr.getWidth();
	}

	private float stageY(int screenY) {
		com.badlogic.gdx.Graphics gr = Gdx.graphics;
		return gr == null || gr.getHeight() <= 0 ? height - screenY : (gr.getHeight() - screenY) * height / gr.getHeight();
	}

	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		if (pointer < 0 || pointer >= focus.length) return false;
		focus[pointer] = root.visible ? touchDown(root, stageX(screenX) - root.x, stageY(screenY) - root.y, pointer) : null;
		return focus[pointer] != null;
	}

	/** offers the touch to the visible actors under it, top-most first, until one takes it */
	private Actor touchDown(Group group, float x, float y, int pointer) {
		List<Actor> children = new java.util.ArrayList<Actor>(group.getActors());
		for (int n = children.size() - 1; n >= 0; n--) {
			Actor child = children.get(n);
			if (!child.visible) continue;
			float cx = x - child.x, cy = y - child.y;
			if (child instanceof Group) {
				Actor taken = touchDown((Group) child, cx, cy, pointer);
				if (taken != null) return taken;
			} else {
				Actor hit = child.hit(cx, cy);
				if (hit != null && hit.touchDown(cx, cy, pointer)) return hit;
			}
		}
		return null;
	}

	public boolean touchDragged(int screenX, int screenY, int pointer) {
		Actor actor = pointer >= 0 && pointer < focus.length ? focus[pointer] : null;
		if (actor == null) return false;
		float[] p = toLocal(actor, stageX(screenX), stageY(screenY));
		actor.touchDragged(p[0], p[1], pointer);
		return true;
	}

	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		Actor actor = pointer >= 0 && pointer < focus.length ? focus[pointer] : null;
		if (actor == null) return false;
		focus[pointer] = null;
		float[] p = toLocal(actor, stageX(screenX), stageY(screenY));
		actor.touchUp(p[0], p[1], pointer);
		return true;
	}

	private static float[] toLocal(Actor actor, float x, float y) {
		for (Actor a = actor; a != null; a = a.parent) {
			x -= a.x;
			y -= a.y;
		}
		return new float[] {x, y};
	}
}
