// Stand-in for libGDX's scene2d.ui Image (obfuscated name): sized to its region, drawn at x,y with its colour; hit = inside the bounds; h() = pref width.
package com.badlogic.gdx.d.a.b;

import com.badlogic.gdx.graphics.g2d.r;

public class b_2 extends com.badlogic.gdx.d.a.b_2 {
	public r region;

	public b_2(r region, com.badlogic.gdx.utils.ah scaling, int align, String name) {
		super(name);
		this.region = region;
		if (region != null) {
			g_2 = region.h();
			h_2 = region.i();
		}
	}

	/** prefWidth: the region width */
	public float h() {
		return region == null ? 0 : region.h();
	}

	public void a(com.badlogic.gdx.graphics.g2d.i batch, float parentAlpha) {
		if (region == null) return;
		batch.a(n_2.o, n_2.p, n_2.q, n_2.r_2 * parentAlpha);
		if (k == 1 && l == 1 && m_2 == 0) batch.a(region, e_3, f_2, g_2, h_2);
		else batch.a(region, e_3, f_2, i, j_2, g_2, h_2, k, l, m_2);
	}

	public com.badlogic.gdx.d.a.b_2 a(float x, float y) {
		return x >= 0 && x < g_2 && y >= 0 && y < h_2 ? this : null;
	}
}
