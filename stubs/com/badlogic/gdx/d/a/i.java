// Stand-in for libGDX's Stage (obfuscated name); everything is inherited from scenes.scene2d.Stage.
package com.badlogic.gdx.d.a;

public class i extends com.badlogic.gdx.scenes.scene2d.Stage {
	public i(float width, float height, boolean stretch) {
		super(width, height, stretch);
	}
}
