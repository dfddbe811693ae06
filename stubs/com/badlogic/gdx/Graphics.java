// Stand-in for libGDX's Graphics interface (name not used by the project): c()=width, d()=height, e()=deltaTime, f()=fps.
package com.badlogic.gdx;

public interface Graphics {
	int c();
	int d();
	float e();
	int f();
}
