package game;

import app.achievement.GameAssets;
import util.MusicPlayer;

/**
 * Owns two stages, one for floating messages and one for sliding banners, and ticks them each
 * update.
 */
public class MessageManager {
	private long lastShownMillis;
	private PlayScene scene;
	private com.badlogic.gdx.d.a.i messages;
	private com.badlogic.gdx.d.a.i banners;

	public MessageManager(int width, int height, boolean stretch, PlayScene scene) {
		this.scene = scene;
		messages = new com.badlogic.gdx.d.a.i(width, height, stretch);
		banners = new com.badlogic.gdx.d.a.i(width, height, stretch);
	}

	/**
	 * While a message pauses the scene, messages are frozen and the pause lifts 2 s after the last
	 * one was shown; banners keep moving.
	 */
	private void updateQueues() {
		if (scene.paused) {
			if (System.currentTimeMillis() - lastShownMillis > 2000L) scene.paused = false;
		} else
			for (int i = 0; i < messages.d().size(); i++) {
				FloatingMessage msg = (FloatingMessage) messages.d().get(i);
				msg.tick();
				if (msg.d_3 == false) {
					messages.b(msg);
					i--;
				}
			}
		for (int i = 0; i < banners.d().size(); i++) {
			SlidingBanner banner = (SlidingBanner) banners.d().get(i);
			banner.tick();
			if (banner.d_3 == false) {
				banners.b(banner);
				i--;
			}
		}
	}

	/**
	 * Ticks must precede the stage step so hidden actors are removed before they are drawn.
	 */
	public void update() {
		updateQueues();
		messages.e();
		messages.a(com.badlogic.gdx.g.b.e());
		banners.e();
		banners.a(com.badlogic.gdx.g.b.e());
	}

	/**
	 * Existing banners move up 100 so the new one appears beneath them.
	 */
	public void showBanner(String name) {
		com.badlogic.gdx.graphics.g2d.n region = GameAssets.getInstance().message.a(name);
		SlidingBanner banner = new SlidingBanner(region);
		for (int i = 0; i < banners.d().size(); i++) {
			com.badlogic.gdx.d.a.b_2 actor = (com.badlogic.gdx.d.a.b_2) banners.d().get(i);
			actor.f_2 += 100.0F;
		}
		banners.a(banner);
		MusicPlayer.playSfx((com.badlogic.gdx.b.b_2) Globals.sounds.get("message.mp3"));
		lastShownMillis = System.currentTimeMillis();
	}

	/**
	 * The pause flag is set even when false, so showing a non-pausing message also clears a
	 * running pause.
	 */
	public void showMessage(String name, float x, float y, boolean pause, boolean fadeIn) {
		scene.paused = pause;
		com.badlogic.gdx.graphics.g2d.n region = GameAssets.getInstance().message.a(name);
		FloatingMessage message = new FloatingMessage(region, "msg" + messages.d().size(), fadeIn);
		message.e_3 = x;
		message.f_2 = y;
		messages.a(message);
		lastShownMillis = System.currentTimeMillis();
	}

	public void showNumberMessage(String name, int num, float x, float y, boolean pause, boolean fadeIn) {
		scene.paused = pause;
		com.badlogic.gdx.graphics.g2d.n region = GameAssets.getInstance().num02.a(name);
		FloatingMessage message = new FloatingMessage("msgNumber", num, region, fadeIn);
		message.e_3 = x;
		message.f_2 = y;
		messages.a(message);
		lastShownMillis = System.currentTimeMillis();
	}

	public void showCenteredMessage(String name, boolean pause, boolean fadeIn) {
		scene.paused = pause;
		com.badlogic.gdx.graphics.g2d.n region = GameAssets.getInstance().message.a(name);
		FloatingMessage message = new FloatingMessage(region, "msg" + messages.d().size(), fadeIn);
		// Placed at the stage centre, raised by 50.
		message.e_3 = messages.a() / 2.0F;
		message.f_2 = messages.b() / 2.0F + 50.0F;
		messages.a(message);
		lastShownMillis = System.currentTimeMillis();
	}
}
