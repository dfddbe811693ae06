package app.game.hud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.render.AnimatedSprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import game.GameHarness;
import game.PlayScene;
import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameHudTest {

	private static List<String> drawn(String region) {
		return SpriteBatch.drawn.stream().filter(d -> d.startsWith(region + " ")).collect(Collectors.toList());
	}

	private static PlayScene levelOne(GameHarness h) {
		h.frames(30);
		PlayScene ps = h.play(1);
		h.frames(18);
		return ps;
	}

	private static float alpha(PlayScene ps, String name) {
		return ps.hudLayer.stage.findActor(name).color.a;
	}

	/** Score, HP bar, lives, combo and the pilot head are redrawn every frame from the play state. */
	@Test
	public void hudFollowsScoreHealthLivesAndCombo() throws Exception {
		GameHarness h = GameHarness.launch();
		PlayScene ps = levelOne(h);
		for (String r : new String[] {"board", "label-score", "label-hp", "hpBar", "num09", "head", "buttonPause"}) {
			// Each HUD element is drawn exactly once per frame.
			assertEquals(r, 1, drawn(r).size());
		}
		assertEquals(1, drawn("num08").size()); // score 0
		AnimatedSprite head = (AnimatedSprite) ps.hudLayer.stage.findActor("head");
		assertEquals(0, head.getSequence());

		ps.score = 12345;
		ps.player.lives = 12;
		ps.player.health = game.Globals.maxHealth * 0.4f;
		h.frames(1);
		// One digit each: 12345 has five digits and 12 lives has two.
		assertEquals(5, drawn("num08").size());
		assertEquals(2, drawn("num09").size());
		Field width = game.ProgressImage.class.getDeclaredField("currentWidth");
		width.setAccessible(true);
		Field bar = game.ProgressImage.class.getDeclaredField("barWidth");
		bar.setAccessible(true);
		Object hp = ps.hudLayer.stage.findActor("hpBar");
		// The bar width is truncated to an int: (int) (barWidth * 0.4).
		assertEquals((int) (bar.getFloat(hp) * 0.4f), width.getInt(hp));
		// The head shows sequence 1 at low health and 2 with no lives left.
		assertEquals(1, head.getSequence());

		ps.player.health = game.Globals.maxHealth;
		// Allows up to 300 frames for the first hit to start a combo.
		for (int n = 0; n < 300 && ps.combo == 0; n++) {
			h.frames(1);
		}
		assertTrue(ps.combo > 0);
		assertEquals(1, drawn("hit").size());
		// One num03 per digit of the combo.
		assertEquals(String.valueOf(ps.combo).length(), drawn("num03").size());
		ps.player.lives = 0;
		h.frames(1);
		assertEquals(2, head.getSequence());

		GameHud old = ps.hudLayer;
		// Starting a new level frees the old HUD's digit textures.
		h.play(1);
		assertNull(old.scoreDigitsTexture);
		assertNull(old.lifeDigitsTexture);
	}

	/** Item buttons appear with their stock and grey out when empty or already running. */
	@Test
	public void itemButtonsShowTheirCountsAndGreyOut() throws Exception {
		GameHarness h = GameHarness.launch();
		PlayScene ps = levelOne(h);
		assertEquals(List.of("buttonBomb 5,10"), drawn("buttonBomb"));
		// At the start only the bomb count is drawn, at the bomb button.
		assertEquals(List.of("num02 3,19"), drawn("num02"));
		assertEquals(0, drawn("buttonScore").size());

		ps.player.missileCharges = 1;
		ps.player.laserCharges = 1;
		ps.player.shieldCharges = 1;
		// Charges given mid-level add their buttons on the next frame.
		h.frames(1);
		assertEquals(List.of("buttonScore 5,140"), drawn("buttonScore"));
		h.frames(1);
		// a count added mid-level is drawn like the ones built at level start
		assertEquals(List.of("num02 3,19", "num02 3,148", "num02 395,19", "num02 395,149"), drawn("num02"));

		assertEquals(1f, alpha(ps, "btnTime"), 0.01f);
		ps.useTimeWarp();
		h.frames(1);
		// A running time warp dims its button to 0.4 and hides its count.
		assertEquals(0.4f, alpha(ps, "btnTime"), 0.01f);
		assertEquals(0f, alpha(ps, "numTimeBombNum"), 0.01f);
		assertTrue(ps.player.shielded); // the spawn shield is still up
		assertEquals(0.4f, alpha(ps, "btnShield"), 0.01f);
		assertEquals(0.4f, alpha(ps, "numShieldNum"), 0.01f);
		assertEquals(1f, alpha(ps, "btnBomb"), 0.01f);
		ps.player.bombCharges = 0;
		// An empty stock dims the button and hides the count.
		h.frames(1);
		assertEquals(0.4f, alpha(ps, "btnBomb"), 0.01f);
		assertEquals(0f, alpha(ps, "numBombNum"), 0.01f);
	}
}
