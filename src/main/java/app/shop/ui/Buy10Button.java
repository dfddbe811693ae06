/*
 * Coin-shop button for the 10-coin pack. A touch sets the dialog's reward to rewardSmall, adds it
 * to the stored coin count, and saves the store. It then posts this button's own message code to
 * the game's static handler.
 */
package app.shop.ui;

import game.ItemStore;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Scaling;
import com.norrilix.jon.plane.AirCombatGame;

class Buy10Button extends Image {
	final ShopDialog owner;

	Buy10Button(final ShopDialog owner, TextureRegion patch0, Scaling align0, int opacity,
			String name) {
		super(patch0, align0, opacity, name);
		this.owner = owner;
	}

	@Override
	public boolean touchDown(float x, float y, int pointer) {
		// The reward must be set first, because the next two steps read owner.reward.
		owner.setReward(owner.rewardSmall);
		System.out.println("aaaaaaaaaaaaaaaa");
		ItemStore.coinCount += owner.reward;
		ItemStore.saveItems();
		AirCombatGame.initHandler.sendEmptyMessage(10006);
		
		return false;
	}

}
