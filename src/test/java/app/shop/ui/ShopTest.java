package app.shop.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.achievement.MenuScreen;
import billing.core.state.GameState;
import com.badlogic.gdx.backends.android.AndroidAudio;
import com.badlogic.gdx.backends.android.AndroidInput;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import game.GameHarness;
import game.ItemStore;
import game.PlayScene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	private GameHarness h;
	private PlayScene ps;
	private Object playInput;

	/** From the launcher through the menu's start button into play, then the HUD store button, with the given coins. */
	private ItemShopDialog openShop(int coins) throws Exception {
		h = GameHarness.launch();
		h.waitFor(MenuScreen.class, 100);
		h.frames(30);
		// btn2 is the menu's start button.
		h.tap("btn2");
		ps = h.waitFor(PlayScene.class, 300);
		// The coins are set once play is up, after launch() has reset ItemStore.
		ItemStore.coinCount = coins;
		// Kept so the test can check that play gets its input back when the shop closes.
		playInput = input();
		h.tap("btnStore");
		assertEquals(ps.STATE_SHOP, ps.state);
		return ps.itemShop;
	}

	private Object input() {
		return ((AndroidInput) Gdx.input).processor;
	}

	private boolean drew(String region) {
		return SpriteBatch.drawn.stream().anyMatch(d -> d.startsWith(region + " "));
	}

	@Test
	public void itemShopBuysWithEnoughCoinsAndShowsNotEnoughOtherwise() throws Exception {
		ItemShopDialog shop = openShop(5);
		assertSame(shop.mainStage, input());
		assertTrue(drew("label-title") && drew("button-shiled"));
		h.tap(shop.mainStage, "btnShiled");
		h.tap(shop.quantityStage, "btnMinus"); // stays at 1
		h.tap(shop.quantityStage, "btnPlus");
		h.tap(shop.quantityStage, "btnPlus");
		assertEquals(3, shop.quantity);
		// Shields cost 2 coins each, so the 3 shields cost 6, one more than the 5 coins.
		h.tap(shop.quantityStage, "btnok"); // 3 shields cost 6 coins, 5 are there
		assertEquals(shop.STATE_CONFIRM, shop.state);
		assertTrue(drew("label-notenough"));
		// A refused purchase changes neither the coins nor the shields.
		assertEquals(5, ItemStore.coinCount);
		assertEquals(0, ItemStore.shieldCount);
		h.tap(shop.confirmStage, "btnCancel");
		h.tap(shop.quantityStage, "btnMinus");
		h.tap(shop.quantityStage, "btnok"); // 2 shields for 4 coins
		assertEquals(shop.STATE_MAIN, shop.state);
		assertEquals(2, ItemStore.shieldCount);
		// 5 - 4 = 1.
		assertEquals(1, ItemStore.coinCount);
		assertEquals(1, ((AndroidAudio.AndroidSound) shop.pickupSound).playCount);
		// Reloading gives the same counts, so the purchase was saved.
		ItemStore.loadItems();
		assertEquals(2, ItemStore.shieldCount);
		assertEquals(1, ItemStore.coinCount);
		h.tap(shop.mainStage, "btnCancel");
		assertEquals(ps.STATE_PLAY, ps.state);
		assertSame(playInput, input());
	}

	@Test
	public void coinShopPriceButtonsCreditTheirCoinsAndAskForPaymentThatIsRefused() throws Exception {
		ItemShopDialog shop = openShop(0);
		h.tap(shop.mainStage, "btnGetcoin");
		assertEquals(shop.STATE_COIN, shop.state);
		assertSame(shop.coinPanel.shopStage, input());
		assertTrue(drew("button-price1"));
		// Each price button asks with its own pbid, from 42 up in stage order.
		int coins = 0, pbid = 42;
		for (Object o : shop.coinPanel.shopStage.getActors()) {
			Actor button = (Actor) o;
			if ("btnPrice".equals(button.name)) {
				// These buttons are the stage's own actors, so their x and y are stage coordinates
				// already.
				h.tap(button.x + button.width / 2, button.y + button.height / 2);
				// The coins are credited on the tap, before any payment answer.
				coins += shop.coinPanel.reward;
				assertEquals(coins, ItemStore.coinCount);
				String answer = h.answerActivityForResult(); // the billing stand-in for this price's pbid
				assertTrue(answer, answer.startsWith("334455 {pbid=" + pbid++ + "} -> "));
				assertEquals(-1, GameState.state); // consumed with no reward
				assertEquals(coins, ItemStore.coinCount);
			}
		}
		// The four price buttons give 10, 25, 60 and 100 coins: 195 in all.
		assertEquals(10 + 25 + 60 + 100, coins);
		ItemStore.loadItems();
		assertEquals(coins, ItemStore.coinCount);
		h.tap(shop.coinPanel.shopStage, "btnCancel");
		assertEquals(shop.STATE_MAIN, shop.state);
		assertSame(shop.mainStage, input());
	}
}
