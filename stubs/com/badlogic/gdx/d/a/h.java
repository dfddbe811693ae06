// Stand-in for libGDX's OnActionCompleted (obfuscated name); the engine calls a((Action) done), which forwards to a((a_2) done).
package com.badlogic.gdx.d.a;

public interface h {
	default void a(a_2 action) {
	}

	default void a(com.badlogic.gdx.scenes.scene2d.Action action) {
		a((a_2) action);
	}
}
