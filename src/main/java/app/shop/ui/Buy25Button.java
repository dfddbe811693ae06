package app.shop.ui;

import game.ItemStore;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;
import com.norrilix.jon.plane.AirCombatGame;

class Buy25Button extends b_2 {
	final ShopDialog owner;

	Buy25Button(final ShopDialog owner, r patch0, ah align0, int opacity,
			String name) {
		super(patch0, align0, opacity, name);
		this.owner = owner;
	}

	@Override
	public boolean a(float x, float y, int pointer) {
		owner.setReward(owner.rewardMedium);
		System.out.println("aaaaaaaaaaaaaaaa");
		ItemStore.coinCount += owner.reward;
		ItemStore.saveItems();
		AirCombatGame.initHandler.sendEmptyMessage(10007);

		return false;
	}

}
