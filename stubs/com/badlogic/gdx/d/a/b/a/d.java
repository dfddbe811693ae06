// Stand-in for the tablelayout Table (obfuscated name): a Group that stacks its cells vertically; c(align) uses 1 centre, 2 top, 4 bottom, 8 left, 16 right.
package com.badlogic.gdx.d.a.b.a;

import com.badlogic.gdx.d.a.b_2;

public class d extends com.badlogic.gdx.d.a.e {
	private int align = 1;

	/** align */
	public void c(int align) {
		this.align = align;
		layout();
	}

	/** add(actor) as a new row */
	public void d(b_2 actor) {
		a(actor);
		layout();
	}

	public void a(com.badlogic.gdx.graphics.g2d.i batch, float parentAlpha) {
		layout();
		super.a(batch, parentAlpha);
	}

	private void layout() {
		float total = 0;
		for (b_2 child : children) total += child.h_2;
		float y = (align & 2) != 0 ? h_2 : (align & 4) != 0 ? total : (h_2 + total) / 2;
		for (b_2 child : children) {
			y -= child.h_2;
			child.f_2 = y;
			child.e_3 = (align & 8) != 0 ? 0 : (align & 16) != 0 ? g_2 - child.g_2 : (g_2 - child.g_2) / 2;
		}
	}
}
