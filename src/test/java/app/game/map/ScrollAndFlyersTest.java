package app.game.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import game.GameHarness;
import game.Globals;
import game.PlayScene;
import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScrollAndFlyersTest {

	/**
	 * The camera is a private field of PlayScene, so it is read by reflection.
	 */
	private static float cameraY(PlayScene ps) throws Exception {
		Field f = PlayScene.class.getDeclaredField("camera");
		f.setAccessible(true);
		return ((OrthographicCamera) f.get(ps)).position.y;
	}

	/** Camera y change over one frame. */
	private static float step(GameHarness h, PlayScene ps) throws Exception {
		float y = cameraY(ps);
		h.frames(1);
		return cameraY(ps) - y;
	}

	private static int drawnY(String region) {
		// Drawn entries begin with the region name and a space, and end with the y after the first
		// comma. get() throws if the region was not drawn this frame.
		String d = SpriteBatch.drawn.stream().filter(s -> s.startsWith(region + " ")).findFirst().get();
		return Integer.parseInt(d.substring(d.indexOf(',') + 1));
	}

	/** The map scrolls 1 a frame, at the script's boost speed (4) from frame 10, slows back to 1, and stops at its end. */
	@Test
	public void mapScrollsAtTheScriptSpeedSlowsAfterTheBoostAndStopsAtItsEnd() throws Exception {
		GameHarness h = GameHarness.launch();
		h.frames(30);
		PlayScene ps = h.play(1);
		// play() has already run one frame, so the first scroll step is in.
		assertEquals(401, cameraY(ps), 0.01f);
		assertEquals(1, step(h, ps), 0.01f);
		// Eight frames plus the step put the next step inside the script's boost.
		h.frames(8);
		assertEquals(4, step(h, ps), 0.01f);
		h.frames(15);
		// Fifteen frames later the map is slowing back down: it is between the boost's 4 and the
		// base 1.
		assertEquals(3, step(h, ps), 0.01f);
		h.frames(40);
		assertEquals(1, step(h, ps), 0.01f);

		ps.setSpeed(1000, 50);
		h.frames(60);
		float end = cameraY(ps);
		// The camera stops somewhere in [2800, 2850), which is 3200 - 400 up to 50 further.
		assertTrue(end >= 3200 - 400 && end < 3200 - 400 + 50);
		assertEquals(0, step(h, ps), 0.01f);
	}

	/** A bomb shakes the view +-10 for 6 rounds; every sprite is drawn shifted with it. */
	@Test
	public void shakeMovesTheViewAndTheSprites() throws Exception {
		GameHarness h = GameHarness.launch();
		h.frames(30);
		PlayScene ps = h.play(1);
		h.frames(70); // past the script's speed boost: the map scrolls 1 a frame
		int shipY = drawnY("player");
		ps.useBomb();
		// In the first shake frame the camera moves 10 beyond the scroll of 1, and the ship is
		// drawn 10 lower.
		assertEquals(1 + 10, step(h, ps), 0.01f);
		assertEquals(shipY - 10, drawnY("player"));
		assertEquals(1 - 10, step(h, ps), 0.01f);
		assertEquals(shipY + 10, drawnY("player"));
		// Sixteen more frames finish the 6 rounds, and nothing stays shifted.
		h.frames(16);
		assertEquals(0, Globals.shakeOffset);
		assertFalse(ps.shaking);
		assertEquals(shipY, drawnY("player"));
	}

	/** Level 1 sends clouds over the map on both cloud layers, level 4 planets on the slow one; both come from the FlyingSprite pool. */
	@Test
	public void cloudsAndPlanetsFlyOverTheMap() throws Exception {
		GameHarness h = GameHarness.launch();
		h.frames(30);
		PlayScene ps = h.play(1);
		// 252 frames give the level time to send its first flyers.
		h.frames(252);
		assertTrue(SpriteBatch.drawn.stream().anyMatch(d -> d.matches("cloud[23]? .*")));
		int clouds = Globals.slowFlyerGroup.getActors().size() + Globals.fastFlyerGroup.getActors().size();
		assertTrue(clouds >= 1);
		// Every flyer in either group is a live entry of the pool. Empty slots are skipped.
		assertEquals(clouds, Arrays.stream(Globals.flyerPool).filter(f -> f != null && f.isAlive()).count());
		FlyingSprite cloud = (FlyingSprite) (Globals.slowFlyerGroup.getActors().isEmpty() ? Globals.fastFlyerGroup : Globals.slowFlyerGroup).getActors().get(0);
		assertTrue(Arrays.asList(Globals.flyerPool).contains(cloud));
		float y = cloud.y;
		h.frames(1);
		// A flyer falls by at least its own 1 plus the map's scroll each frame.
		assertTrue(y - cloud.y >= 1 + ps.scrollSpeed);

		h.play(4); // (level 2 stops at the activation pay-wall on frame 220)
		h.frames(252);
		assertTrue(SpriteBatch.drawn.stream().anyMatch(d -> d.matches("planet[12] .*")));
		// Level 4 uses only the slow layer and sends no clouds.
		assertFalse(SpriteBatch.drawn.stream().anyMatch(d -> d.startsWith("cloud")));
		assertTrue(Globals.slowFlyerGroup.getActors().size() >= 1);
		assertEquals(0, Globals.fastFlyerGroup.getActors().size());
	}
}
