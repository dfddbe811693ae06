package app.game.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.backends.android.AndroidAudio;
import com.badlogic.gdx.backends.android.AndroidInput;
import game.GameConfig;
import game.GameHarness;
import game.Globals;
import game.PlayScene;
import java.util.Set;
import java.util.TreeSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerShipTest {

	private static AndroidAudio.AndroidSound sound(String key) {
		return (AndroidAudio.AndroidSound) Globals.sounds.get(key);
	}

	private static PlayScene enteredLevelOne(GameHarness h) {
		h.frames(30);
		PlayScene ps = h.play(1);
		h.frames(18);
		return ps;
	}

	/** The ship climbs in, then moves to a tap (90 above it) in 5 frames and follows a drag, kept inside the view. */
	@Test
	public void shipEntersThenFollowsTapsAndDrags() throws Exception {
		GameHarness h = GameHarness.launch();
		h.frames(30);
		int jet = sound("player_jetfly.ogg").playCount;
		PlayScene ps = h.play(1);
		PlayerShip p = ps.player;
		assertEquals(12, p.y, 0.01f);
		h.frames(2);
		assertEquals(36, p.y, 0.01f);
		assertEquals(jet + 1, sound("player_jetfly.ogg").playCount);
		// Control stays off for the whole climb, 18 frames in all.
		assertFalse(p.controlEnabled);
		h.frames(16);
		assertTrue(p.ready && p.controlEnabled);
		assertEquals(204, p.y, 0.01f);

		// The ship targets 90 above the tap: 300 + 90 = 390.
		h.tap(100, 300);
		assertEquals(2, p.getSequence()); // moving left
		h.frames(4);
		assertEquals(100, p.x, 0.01f);
		assertEquals(390, p.y, 0.01f);
		// The sequence returns to 0 once the target is reached on the fifth frame.
		h.frames(1);
		assertEquals(0, p.getSequence());

		h.drag(100, 300, 300, 350);
		assertTrue(p.x > 400); // the drag adds 2.5 times the finger's move
		h.frames(15);
		// After the drag, the ship eases back to the finger: x 300, y 350 + 90 = 440.
		assertEquals(300, p.x, 0.01f);
		assertEquals(440, p.y, 0.01f);

		h.tap(470, 790);
		h.frames(5);
		assertEquals(470, p.x, 0.01f);
		// Clamped: the target 790 + 90 lies past the top, which is 800 minus the HUD board.
		assertEquals(800 - Globals.boardHeight, p.y, 0.01f);
		assertTrue(Globals.boardHeight > 0);
		h.drag(240, 760, 100, 770); // a finger on the HUD board does not steer
		h.frames(3);
		assertEquals(470, p.x, 0.01f);
	}

	/** With controlMode 1 the accelerometer steers (x -= 5 accelX, y -= 5 accelY) and taps do nothing. */
	@Test
	public void accelerometerSteersInControlModeOne() throws Exception {
		GameHarness h = GameHarness.launch(() -> GameConfig.controlMode = 1);
		PlayerShip p = enteredLevelOne(h).player;
		AndroidInput.accelX = 2;
		AndroidInput.accelY = -1;
		h.frames(3);
		// Three frames of tilt from x 240, y 204: 240 - 5*2*3 = 210 and 204 + 5*1*3 = 219.
		assertEquals(210, p.x, 0.01f);
		assertEquals(219, p.y, 0.01f);
		// Sequence 2 while moving left.
		assertEquals(2, p.getSequence());
		AndroidInput.accelX = -10;
		AndroidInput.accelY = 10;
		h.frames(1);
		// Sequence 3 while moving right.
		assertEquals(3, p.getSequence());
		h.frames(10);
		// At 50 per frame, the ten frames hit the clamps: x 480, y 0.
		assertEquals(480, p.x, 0.01f);
		assertEquals(0, p.y, 0.01f);
		AndroidInput.accelX = AndroidInput.accelY = 0;
		h.tap(100, 300);
		h.frames(5);
		assertEquals(480, p.x, 0.01f);
	}

	/** Runs 12 frames with the given weapon and gives the bullet.bin template numbers of the ship's bullets. */
	private static Set<Integer> fired(GameHarness h, PlayerShip p, int type, int level) {
		p.weaponType = type;
		p.weaponLevel = level;
		// Cleared so that only bullets from these 12 frames are counted.
		Globals.playerBulletGroup.clear();
		Set<Integer> templates = new TreeSet<>();
		for (int n = 0; n < 12; n++) {
			h.frames(1);
			for (Object o : Globals.playerBulletGroup.getActors()) {
				for (int k = 0; k < Globals.bulletTemplates.length; k++) {
					// A template is matched by sharing the same animData object.
					if (Globals.bulletTemplates[k].animData == ((Projectile) o).animData) {
						templates.add(k);
					}
				}
			}
		}
		return templates;
	}

	/** Each weapon type fires its bullet.bin templates at levels 0-2 (higher levels count as 2), with its sound. */
	@Test
	public void weaponsFireTheirTemplatesByTypeAndLevel() throws Exception {
		GameHarness h = GameHarness.launch();
		PlayerShip p = enteredLevelOne(h).player;
		int shot = sound("player_shot_nomral.ogg").playCount;
		assertEquals(Set.of(0, 37, 38), fired(h, p, 0, 0));
		assertEquals(shot + 3, sound("player_shot_nomral.ogg").playCount);
		// The normal shot plays at 0.4 of the music volume.
		assertEquals(0.4f * util.MusicPlayer.volume, sound("player_shot_nomral.ogg").volume, 0.001f);
		assertEquals(Set.of(0, 36, 37, 38, 39), fired(h, p, 0, 1));
		// Level 5 fires like level 2 and is clamped to 2 in place.
		assertEquals(Set.of(0, 36, 37, 38, 39), fired(h, p, 0, 5));
		assertEquals(2, p.weaponLevel);
		int laser = sound("player_shot_laser.ogg").playCount;
		assertEquals(Set.of(27, 28, 29), fired(h, p, 2, 0));
		// The laser sounds once in 12 frames, while the normal shot sounds three times.
		assertEquals(laser + 1, sound("player_shot_laser.ogg").playCount);
		assertEquals(Set.of(30, 31, 32), fired(h, p, 2, 1));
		assertEquals(Set.of(33, 34, 35), fired(h, p, 2, 2));
		assertEquals(Set.of(24, 26), fired(h, p, 1, 0));
		assertEquals(Set.of(24, 25, 26), fired(h, p, 1, 1));
		assertEquals(Set.of(24, 25, 26), fired(h, p, 1, 2));
	}

	/** warning2.ogg sounds once at 40% health and, louder, again at 20% or below. */
	@Test
	public void lowHealthWarnsOnceThenBeeps() throws Exception {
		GameHarness h = GameHarness.launch();
		PlayerShip p = enteredLevelOne(h).player;
		AndroidAudio.AndroidSound warning = sound("warning2.ogg");
		int before = warning.playCount;
		p.health = Globals.maxHealth * 0.5f;
		h.frames(2);
		// 50% is above the first threshold, so there is no warning.
		assertEquals(before, warning.playCount);
		p.health = Globals.maxHealth * 0.4f;
		h.frames(3);
		assertEquals(before + 1, warning.playCount);
		// The first warning plays at 0.1 of the music volume, the second at 0.3.
		assertEquals(0.1f * util.MusicPlayer.volume, warning.volume, 0.001f);
		p.health = Globals.maxHealth * 0.2f;
		h.frames(3);
		assertEquals(before + 2, warning.playCount);
		assertEquals(0.3f * util.MusicPlayer.volume, warning.volume, 0.001f);
	}
}
