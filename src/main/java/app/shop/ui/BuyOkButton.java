/*
 * Confirms a purchase: if the order fits the coin balance, it plays the pickup sound, adds the
 * quantity to the chosen item's ItemStore counter, deducts the price, saves, resets the quantity
 * and returns to the main screen; otherwise it shows the not-enough screen.
 */
package app.shop.ui;

import game.ItemStore;
import util.MusicPlayer;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Scaling;

class BuyOkButton extends Image
{
	final ItemShopDialog owner;

	BuyOkButton( ItemShopDialog owner, TextureRegion region, Scaling scaling, int align, String name )
	{
		super( region, scaling, align, name );
		this.owner = owner;
	}

	@Override
	public boolean touchDown( float x, float y, int pointer )
	{
		// Example: 3 shields cost 3 * 2 = 6, so a balance of 5 goes to STATE_CONFIRM, while a
		// balance of 6 buys them and leaves 0.
		if( this.owner.quantity * this.owner.costs[this.owner.selectedItem] <= ItemStore.coinCount )
		{
			MusicPlayer.playSfx( this.owner.pickupSound );

			switch( this.owner.selectedItem )
			{
			case 0:
				ItemStore.shieldCount += this.owner.quantity;
				break;

			case 1:
				ItemStore.bombCount += this.owner.quantity;
				break;

			case 2:
				ItemStore.bombScore += this.owner.quantity;
				break;

			case 3:
				ItemStore.bombTime += this.owner.quantity;
				break;
			}

			ItemStore.coinCount -= this.owner.quantity * this.owner.costs[this.owner.selectedItem];
			ItemStore.saveItems();

			this.owner.quantity = 1;
			this.owner.setState( (byte) this.owner.STATE_MAIN );
		}else{
			this.owner.setState( (byte) this.owner.STATE_CONFIRM );
		}

		return false;
	}
}
