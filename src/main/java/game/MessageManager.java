/*
 * Owns two stages, one for floating messages and one for sliding banners. update drives both each
 * frame: it ticks every actor, removes the hidden ones, then draws and acts both stages. The show
 * methods add an actor and record the time. A message shown with pause set pauses the PlayScene,
 * and messages stop ticking until two seconds after the latest message or banner was shown.
 */
package game;

import app.achievement.GameAssets;
import util.MusicPlayer;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class MessageManager {
	/**
	 * Time of the most recent show call, used to end a message pause.
	 */
	private long lastShownMillis;
	private PlayScene scene;
	private Stage messages;
	private Stage banners;

	public MessageManager(int width, int height, boolean stretch, PlayScene scene) {
		this.scene = scene;
		messages = new Stage(width, height, stretch);
		banners = new Stage(width, height, stretch);
	}

	private void updateQueues() {
		if (scene.paused) {
			// While paused, messages neither tick nor get removed, but the banners below still
			// advance.
			if (System.currentTimeMillis() - lastShownMillis > 2000L) scene.paused = false;
		} else
			for (int i = 0; i < messages.getActors().size(); i++) {
				FloatingMessage msg = (FloatingMessage) messages.getActors().get(i);
				msg.tick();
				if (msg.visible == false) {
					messages.removeActor(msg);
					// Step the index back so the actor that moved into this slot after removal is
					// not skipped.
					i--;
				}
			}
		for (int i = 0; i < banners.getActors().size(); i++) {
			SlidingBanner banner = (SlidingBanner) banners.getActors().get(i);
			banner.tick();
			if (banner.visible == false) {
				banners.removeActor(banner);
				i--;
			}
		}
	}

	public void update() {
		updateQueues();
		messages.draw();
		messages.act(Gdx.graphics.getDeltaTime());
		banners.draw();
		banners.act(Gdx.graphics.getDeltaTime());
	}

	public void showBanner(String name) {
		AtlasRegion region = GameAssets.getInstance().message.findRegion(name);
		SlidingBanner banner = new SlidingBanner(region);
		// Existing banners move up 100 units so the new one enters below them at the default
		// height.
		for (int i = 0; i < banners.getActors().size(); i++) {
			Actor actor = (Actor) banners.getActors().get(i);
			actor.y += 100.0F;
		}
		banners.addActor(banner);
		MusicPlayer.playSfx((Sound) Globals.sounds.get("message.mp3"));
		lastShownMillis = System.currentTimeMillis();
	}

	public void showMessage(String name, float x, float y, boolean pause, boolean fadeIn) {
		scene.paused = pause;
		AtlasRegion region = GameAssets.getInstance().message.findRegion(name);
		FloatingMessage message = new FloatingMessage(region, "msg" + messages.getActors().size(), fadeIn);
		message.x = x;
		message.y = y;
		messages.addActor(message);
		lastShownMillis = System.currentTimeMillis();
	}

	public void showNumberMessage(String name, int num, float x, float y, boolean pause, boolean fadeIn) {
		scene.paused = pause;
		AtlasRegion region = GameAssets.getInstance().num02.findRegion(name);
		FloatingMessage message = new FloatingMessage("msgNumber", num, region, fadeIn);
		message.x = x;
		message.y = y;
		messages.addActor(message);
		lastShownMillis = System.currentTimeMillis();
	}

	public void showCenteredMessage(String name, boolean pause, boolean fadeIn) {
		scene.paused = pause;
		AtlasRegion region = GameAssets.getInstance().message.findRegion(name);
		FloatingMessage message = new FloatingMessage(region, "msg" + messages.getActors().size(), fadeIn);
		// Centered horizontally and 50 units above the vertical middle.
		message.x = messages.width() / 2.0F;
		message.y = messages.height() / 2.0F + 50.0F;
		messages.addActor(message);
		lastShownMillis = System.currentTimeMillis();
	}
}
