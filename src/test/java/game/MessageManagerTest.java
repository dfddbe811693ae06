package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.game.entity.FrameSet;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageManagerTest {

	private static List<String> drawn(String prefix) {
		// Entries keep their "x,y" suffix, so a caller can parse the position.
		return SpriteBatch.drawn.stream().filter(d -> d.startsWith(prefix)).collect(Collectors.toList());
	}

	/** A second weapon pickup floats "msg-powerup" over the ship; a score pickup floats its points; both rise and fade out. */
	@Test
	public void pickupsFloatMessagesOverTheShipThatFadeOut() throws Exception {
		GameHarness h = GameHarness.launch();
		h.frames(30);
		PlayScene ps = h.play(1);
		h.frames(18);
		Globals.pickupGroup.addActor(FrameSet.obtain(0, ps.player.x, ps.player.y));
		h.frames(1);
		// The first weapon pickup switches the weapon; it shows no message.
		assertEquals(1, ps.player.weaponType);
		assertEquals(List.of(), drawn("msg-powerup"));
		Globals.pickupGroup.addActor(FrameSet.obtain(0, ps.player.x, ps.player.y));
		h.frames(1);
		assertEquals(1, ps.player.weaponLevel);
		String msg = drawn("msg-powerup").get(0);
		// The y position follows the comma.
		int y = Integer.parseInt(msg.substring(msg.indexOf(',') + 1));
		// Baseline of num02 digits already on screen before the score pickup.
		int digits = drawn("num02").size();
		Globals.pickupGroup.addActor(FrameSet.obtain(7, ps.player.x, ps.player.y));
		h.frames(1);
		// Kind 7 adds 200 points, drawn as three num02 digits.
		assertEquals(digits + 3, drawn("num02").size()); // "200"
		h.frames(20);
		msg = drawn("msg-powerup").get(0);
		// Stage y points up, so a larger y means the message has risen.
		assertTrue(Integer.parseInt(msg.substring(msg.indexOf(',') + 1)) > y);
		h.frames(100);
		assertEquals(List.of(), drawn("msg-powerup"));
		// Once the messages fade, only the baseline digits remain.
		assertEquals(digits, drawn("num02").size());
	}
}
