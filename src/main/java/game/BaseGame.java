/*
 * Runs the libGDX application through one current ScreenBase, to which every lifecycle callback is
 * forwarded. create picks the first screen from GameConfig.screenMode. render updates and then
 * draws that screen each frame, counts the frame and sleeps to pad the frame to about
 * frameDuration milliseconds. setScreen pauses and disposes the outgoing screen before it loads
 * and shows the new one.
 */
package game;

import app.achievement.MenuScreen;
import app.game.hud.SecondSplashScreen;
import app.game.hud.SplashScreen;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;

public abstract class BaseGame implements ApplicationListener {

  public static int     frameCount;
  ScreenBase   screen;
  /**
   * Target frame length in milliseconds; 27 ms gives roughly 37 frames per second.
   */
  long         frameDuration = 27;

  @Override
  public void create () {
    // Mode 2 and any unrecognized value both open SplashScreen.
    switch (GameConfig.screenMode) {
    case 0:
      screen = new MenuScreen(this);
      break;
    case 1:
      screen = new SecondSplashScreen(this);
      break;
    case 2:
      screen = new SplashScreen(this);
      break;
    default:
      screen = new SplashScreen(this);
      break;
    }
    if (!screen.isLoaded()) {
      screen.load();
    }
    screen.show();
  }

  @Override
  public void resize (int width, int height) {
    screen.resize(width, height);
  }

  /**
   * The outgoing screen is disposed here, so it cannot be shown again later.
   */
  public void setScreen (ScreenBase screen) {
    this.screen.pause();
    this.screen.dispose();
    this.screen = screen;
    if (!this.screen.isLoaded()) {
      screen.load();
    }
    this.screen.show();
  }

  @Override
  public void render () {
    long start = System.currentTimeMillis();
    screen.update(Gdx.graphics.getDeltaTime());
    screen.render(Gdx.graphics.getDeltaTime());
    frameCount++;
    long duration = System.currentTimeMillis() - start;
    // Example: a frame that took 10 ms sleeps 17 ms, and one that took 30 ms still sleeps the 1 ms
    // floor set below.
    long sleep = frameDuration - duration;
    if (sleep < 1) {
      sleep = 1;
    }
    if (sleep > 0) {
      try {
        Thread.sleep(sleep);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void pause () {
    this.screen.pause();
  }

  @Override
  public void resume () {
    this.screen.resume();
  }

  @Override
  public void dispose () {
    this.screen.dispose();
  }
}
