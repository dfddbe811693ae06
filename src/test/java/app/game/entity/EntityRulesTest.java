package app.game.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.render.Hitbox;
import game.GameHarness;
import game.Globals;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import util.TrigTable;

/** The rules play rests on: hit boxes, the direction table, one-shot effects. */
@RunWith(RobolectricTestRunner.class)
public class EntityRulesTest {

	static Hitbox box(int x1, int y1, int x2, int y2) {
		Hitbox b = new Hitbox();
		b.set(x1, y1, x2, y2);
		return b;
	}

	@Test
	public void hitboxesDirectionsAndOneShotEffects() throws Exception {
		// a mirrored box keeps its corners unordered and still overlaps correctly
		Hitbox b = box(-5, -10, 15, 20);
		b.transform(2);
		b.translate(100, 0);
		assertEquals(105, b.x1);
		assertEquals(85, b.x2);
		assertTrue(b.intersects(box(84, 0, 86, 1)));
		assertTrue(box(84, 0, 86, 1).intersects(b));
		assertFalse(b.intersects(box(80, 0, 85, 1)));
		assertFalse(b.intersects(box(90, 20, 91, 30)));
		b = box(-5, -10, 15, 20);
		b.transform(4 | 1);
		assertEquals("y negated, then axes swapped", 10, b.x1);
		assertEquals(-5, b.y1);
		assertEquals(-20, b.x2);
		b.scale(20000, 5000);
		b.normalize();
		assertEquals(-40, b.x1);
		assertEquals(20, b.x2);
		assertEquals(-2, b.y1);
		assertEquals(7, b.y2);

		// 1.0 = 16384; 0 right, 90 down, 270 up (Projectile: y - distance * sin)
		assertEquals(16384, TrigTable.cos(0));
		assertEquals(16384, TrigTable.sin(90));
		assertEquals(-16384, TrigTable.sin(270));
		assertEquals(0, TrigTable.cos(270));
		assertEquals(-16384, TrigTable.sin(-90));
		assertEquals(8192, TrigTable.sin(30));
		assertEquals(-16384, TrigTable.cos(540));

		GameHarness.launch();
		Globals.effectAnims = new EffectData[1];
		EffectData fx = EffectData.obtain(1, 10, 20);
		assertEquals(10, fx.e_3, 0);
		fx.update(fx.lastTick + 49);
		assertTrue(fx.isAlive());
		for (int n = 0; n < fx.getFrameCount(); n++) {
			assertTrue(fx.isAlive());
			fx.update(fx.lastTick + 50);
		}
		assertFalse("played once", fx.isAlive());
		fx.update(fx.lastTick + 50);
		assertFalse(fx.isAlive());
		EffectData next = EffectData.obtain(2, 0, 0);
		assertSame("its slot is free again", next, Globals.effectAnims[0]);
		assertNotSame(fx, next);
		EffectData.obtain(2, 0, 0);
		assertEquals("a full pool doubles", 2, Globals.effectAnims.length);
	}
}
