package app.shop.ui;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

class CloseButton extends b_2 {
	final ShopDialog owner;

	CloseButton(final ShopDialog owner, r region, ah scaling, int align, String name) {
		super(region, scaling, align, name);
		this.owner = owner;
	}

	@Override
	public boolean a(float x, float y, int pointer) {
		if (owner.itemShop != null)
			owner.itemShop.setState(owner.itemShop.STATE_MAIN);
		else if (owner.reviveDialog != null)
			owner.reviveDialog.setState(owner.reviveDialog.STATE_COUNTDOWN);
		return false;
	}
}
