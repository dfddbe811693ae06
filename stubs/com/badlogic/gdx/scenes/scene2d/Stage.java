// Stand-in for libGDX's scene2d Stage (real name): root Group + SpriteBatch; takes screen touches (y down), converts them to stage coords (y up) and hit-tests top-most first.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.d.a.b_2;
import com.badlogic.gdx.d.a.e;
import java.util.List;

public class Stage implements InputProcessor {
	private final float width, height;
	private final e root = new e("root");
	private final com.badlogic.gdx.graphics.g2d.i batch = new com.badlogic.gdx.graphics.g2d.i();
	private final b_2[] focus = new b_2[20];

	public Stage(float width, float height, boolean stretch) {
		this.width = width;
		this.height = height;
		root.g_2 = width;
		root.h_2 = height;
	}

	public float a() {
		return width;
	}

	public float b() {
		return height;
	}

	/** act */
	public void a(float delta) {
		root.gdxAct(delta);
	}

	/** draw */
	public void e() {
		if (root.d_3) root.a(batch, 1);
	}

	public void a(b_2 actor) {
		root.a(actor);
	}

	public void b(b_2 actor) {
		root.b(actor);
	}

	/** findActor */
	public b_2 a(String name) {
		return root.find(name);
	}

	public e f() {
		return root;
	}

	public com.badlogic.gdx.graphics.g2d.i g() {
		return batch;
	}

	public void i() {
		root.f();
	}

	public List d() {
		return root.e();
	}

	public boolean b(int keycode) {
		return false;
	}

	private float stageX(int screenX) {
		com.badlogic.gdx.Graphics gr = com.badlogic.gdx.g.b;
		return gr == null || gr.c() <= 0 ? screenX : screenX * width / gr.c();
	}

	private float stageY(int screenY) {
		com.badlogic.gdx.Graphics gr = com.badlogic.gdx.g.b;
		return gr == null || gr.d() <= 0 ? height - screenY : (gr.d() - screenY) * height / gr.d();
	}

	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		if (pointer < 0 || pointer >= focus.length) return false;
		focus[pointer] = root.d_3 ? touchDown(root, stageX(screenX) - root.e_3, stageY(screenY) - root.f_2, pointer) : null;
		return focus[pointer] != null;
	}

	/** offers the touch to the visible actors under it, top-most first, until one takes it */
	private b_2 touchDown(e group, float x, float y, int pointer) {
		List<b_2> children = new java.util.ArrayList<b_2>(group.e());
		for (int n = children.size() - 1; n >= 0; n--) {
			b_2 child = children.get(n);
			if (!child.d_3) continue;
			float cx = x - child.e_3, cy = y - child.f_2;
			if (child instanceof e) {
				b_2 taken = touchDown((e) child, cx, cy, pointer);
				if (taken != null) return taken;
			} else {
				b_2 hit = child.a(cx, cy);
				if (hit != null && hit.a(cx, cy, pointer)) return hit;
			}
		}
		return null;
	}

	public boolean touchDragged(int screenX, int screenY, int pointer) {
		b_2 actor = pointer >= 0 && pointer < focus.length ? focus[pointer] : null;
		if (actor == null) return false;
		float[] p = toLocal(actor, stageX(screenX), stageY(screenY));
		actor.gdxDrag(p[0], p[1], pointer);
		return true;
	}

	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		b_2 actor = pointer >= 0 && pointer < focus.length ? focus[pointer] : null;
		if (actor == null) return false;
		focus[pointer] = null;
		float[] p = toLocal(actor, stageX(screenX), stageY(screenY));
		actor.b(p[0], p[1], pointer);
		return true;
	}

	private static float[] toLocal(b_2 actor, float x, float y) {
		for (b_2 a = actor; a != null; a = a.parent) {
			x -= a.e_3;
			y -= a.f_2;
		}
		return new float[] {x, y};
	}
}
