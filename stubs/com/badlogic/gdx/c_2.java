// Stand-in for libGDX's ApplicationListener (obfuscated name): a()=create, a(w,h)=resize, b()=render, c()=pause, d()=resume, e()=dispose.
package com.badlogic.gdx;

public interface c_2 {
	void a();
	void a(int width, int height);
	void b();
	void c();
	void d();
	void e();
}
