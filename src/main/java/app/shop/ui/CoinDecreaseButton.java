package app.shop.ui;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

class CoinDecreaseButton extends b_2 {
	final ShopDialog2 owner;

	CoinDecreaseButton(final ShopDialog2 owner, r patch0, ah align0, int opacity,
			String name) {
		super(patch0, align0, opacity, name);
		this.owner = owner;
	}

	@Override
	public boolean a(float x, float y, int pointer) {
		if (owner.quantity > 1)
			owner.quantity--;
		return false;
	}
}
