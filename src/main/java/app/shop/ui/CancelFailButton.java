package app.shop.ui;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

class CancelFailButton extends b_2 {
	final ShopDialog owner;

	CancelFailButton(final ShopDialog owner, r region, ah scaling, int align, String name) {
		super(region, scaling, align, name);
		this.owner = owner;
	}

	@Override
	public boolean a(float x, float y, int pointer) {
		owner.setState(owner.STATE_SHOP);
		return false;
	}
}
