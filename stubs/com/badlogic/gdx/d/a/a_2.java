// Stand-in for libGDX's Action (obfuscated name): the type completion listeners receive; scenes.scene2d.Action extends it.
package com.badlogic.gdx.d.a;

public abstract class a_2 {
}
