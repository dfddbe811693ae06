/*
 * Runs an in-game item shop as a small state machine over four scene2d stages plus a coin panel,
 * all laid out on a 480 by 800 virtual screen. The state byte decides which stages update() draws
 * each frame and which stage setState() installs as the input processor, so every screen change
 * goes through setState. Touch-handling images in this package keep a reference back to the dialog
 * and drive it: choosing an item opens the quantity screen, confirming spends ItemStore coins, a
 * shortfall shows the not-enough screen, and closing hands control back to the PlayScene.
 */
package app.shop.ui;

import game.GameConfig;
import game.ItemStore;
import game.NumberLabel;
import game.PlayScene;
import app.achievement.GameAssets;
import util.MusicPlayer;
import billing.core.state.GameState;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Scaling;

public class ItemShopDialog
{
	/**
	 * Each stage is built once during initUi and then reused; changing state only switches which
	 * one is drawn and receives input.
	 */
	public Stage mainStage;
	public Stage quantityStage;
	public Stage confirmStage;
	public Stage resultStage;
	public ShopDialog coinPanel;

	public PlayScene game;
	
	TextureRegion loadingBgRegion;
	TextureRegion plusRegion;
	TextureRegion minusRegion;
	TextureRegion cancelRegion;
	TextureRegion buttonOkRegion;
	TextureRegion tipWindowRegion;
	TextureRegion notEnoughRegion;
	TextureRegion okRegion;
	TextureRegion failRegion;
	
	/**
	 * Current screen, one of the STATE_ constants; it starts at 0, which is STATE_MAIN, but the
	 * constructor never calls setState, so it installs no input processor itself.
	 */
	public byte state;

	/**
	 * The values 0 to 3 agree with the indexes the select buttons pass to selectItem and with the
	 * cases of the switch in BuyOkButton.
	 */
	private final int shieldIndex = 0;
	private final int bombIndex = 1;
	private final int scoreIndex = 2;
	private final int timewarpIndex = 3;

	/**
	 * Coin price per unit, indexed by selectedItem: the shield costs 2 and each of the other three
	 * costs 1.
	 */
	final int[] costs = new int[] { 2, 1, 1, 1 };

	/**
	 * These are constant variables because they are final with constant initializers, which the
	 * case labels in update and setState require; the numbering is not in screen order, with
	 * STATE_BUY at 4.
	 */
	public final byte STATE_MAIN = 0;
	public final byte STATE_BUY = 4;
	public final byte STATE_CONFIRM = 1;
	public final byte STATE_RESULT = 2;
	public final byte STATE_COIN = 3;

	Sound pickupSound;
	int selectedItem;
	/**
	 * Units to buy; selectItem leaves it unchanged, so it carries over between item choices until
	 * BuyCancelButton or a successful BuyOkButton resets it to 1.
	 */
	int quantity = 1;
	/**
	 * Price of the current order, recomputed from quantity and costs in selectItem and on every
	 * refreshQuantity; for example 3 shields give 3 * 2 = 6.
	 */
	private int total;

	public ItemShopDialog( PlayScene game )
	{
		this.game = game;
		this.initUi();
	}

	/**
	 * Called by the four item buttons with their index; it records the item, computes the total
	 * with whatever quantity is left over, and opens the quantity screen.
	 */
	void selectItem( int index )
	{
		this.selectedItem = index;
		this.total = this.costs[index] * this.quantity;
		this.setState( STATE_BUY );
	}

	/**
	 * Order matters: buildMainStage loads the shared regions (cancel, OK, tip window and result
	 * labels) that the three later builders read, and coinPanel comes last because
	 * setState(STATE_COIN) reads its shopStage.
	 */
	private void initUi()
	{
		this.pickupSound = MusicPlayer.loadSound( "pickup_coin.ogg" );

		this.buildMainStage();
		this.buildBuyStage();
		this.buildConfirmStage();
		this.buildResultStage();

		this.coinPanel = new ShopDialog(this);
	}

	private void buildMainStage()
	{
		// The third argument is the stretch flag of this Stage constructor, so every coordinate
		// below is in fixed 480 by 800 virtual pixels.
		mainStage = new Stage( 480, 800, true );

		loadingBgRegion = GameAssets.getInstance().loadingAtlas.findRegion( "loadingBg" );
		buttonOkRegion = GameAssets.getInstance().buttonAtlas.findRegion( "buttonOk" );
		cancelRegion = GameAssets.getInstance().buttonAtlas.findRegion( "buttonCancel" );

		AtlasRegion backgroundRegion1 = GameAssets.getInstance().store.findRegion( "board1" );
		AtlasRegion backgroundRegion2 = GameAssets.getInstance().store.findRegion( "board2" );
		AtlasRegion coinRegion = GameAssets.getInstance().store.findRegion( "coin" );
		TextureRegion coinBgRegion = GameAssets.getInstance().store.findRegion( "coinBg" );

		tipWindowRegion = GameAssets.getInstance().store.findRegion( "button-tipwindows" );
		plusRegion = GameAssets.getInstance().store.findRegion( "button-plus" );
		minusRegion = GameAssets.getInstance().store.findRegion( "button-minus" );

		AtlasRegion shieldRegion = GameAssets.getInstance().storeLabel.findRegion( "button-shiled" );
		AtlasRegion bombRegion = GameAssets.getInstance().storeLabel.findRegion( "button-bomb" );
		AtlasRegion scoreRegion = GameAssets.getInstance().storeLabel.findRegion( "button-score" );
		AtlasRegion timewarpRegion = GameAssets.getInstance().storeLabel.findRegion( "button-timewarp" );
		AtlasRegion getCoinRegion = GameAssets.getInstance().storeLabel.findRegion( "button-getcoin" );
		AtlasRegion freeCoinRegion = GameAssets.getInstance().storeLabel.findRegion( "button-freecoin" );
		TextureRegion titleRegion = GameAssets.getInstance().storeLabel.findRegion( "label-title" );
		this.notEnoughRegion = GameAssets.getInstance().storeLabel.findRegion( "label-notenough" );
		this.okRegion = GameAssets.getInstance().storeLabel.findRegion( "label-ok" );
		this.failRegion = GameAssets.getInstance().storeLabel.findRegion( "label-fail" );

		// 添加背景
		Image bg = new Image( loadingBgRegion, Scaling.none, 1, "actor" );
		bg.x = 0;
		bg.y = 0;
		// Halving each color channel darkens the loading background behind the shop boards while
		// keeping it fully opaque.
		bg.color.set( bg.color.r / 2, bg.color.g / 2, bg.color.b / 2, 1 );
		mainStage.addActor( bg );

		Image bgTop = new Image( backgroundRegion1, Scaling.none, 1, "actor" );
		bgTop.x = 75;
		bgTop.y = 645;
		mainStage.addActor( bgTop );

		Image bgBot = new Image( backgroundRegion2, Scaling.none, 1, "actor" );
		bgBot.x = 25;
		bgBot.y = 175;
		mainStage.addActor( bgBot );

		// 添加标题
		Image title = new Image( titleRegion, Scaling.none, 1, "trTitle" );
		// Centers horizontally: with a 200-pixel-wide title, 480 / 2 - 200 / 2 puts x at 140.
		title.x = mainStage.width() / 2 - titleRegion.getRegionWidth() / 2;
		title.y = 660;
		mainStage.addActor( title );

		// "退出" 按钮
		Image cancel = new CloseWindowButton( this, cancelRegion, Scaling.none, 1, "btnCancel" );
		// Right-aligns the close button against the 480-pixel edge by subtracting its preferred
		// width.
		cancel.x = 480 - cancel.getPrefWidth();
		cancel.y = 10;
		mainStage.addActor( cancel );

		// "金币" 背景
		Image imgCoinBg = new Image( coinBgRegion, Scaling.none, 1, "imgCoinBg" );
		imgCoinBg.x = mainStage.width() / 2 - coinBgRegion.getRegionWidth() / 2;
		imgCoinBg.y = 580;
		mainStage.addActor( imgCoinBg );

		Image imgCoin = new Image( coinRegion, Scaling.none, 1, "imgCoin" );
		imgCoin.x = 160;
		imgCoin.y = 585;
		mainStage.addActor( imgCoin );

		AtlasRegion coinDigitsRegion = GameAssets.getInstance().num05.findRegion( "num05" );
		// Named numCoin so that refreshCoins can find it with findActor and write the coin count
		// into it every frame.
		NumberLabel numCoin = new NumberLabel( coinDigitsRegion, 8, "numCoin" );
		numCoin.x = 210;
		numCoin.y = 602;
		mainStage.addActor( numCoin );

		Image btnShield = new SelectShieldButton( this, shieldRegion, Scaling.none, 1, "btnShiled" );
		btnShield.x = 60;
		btnShield.y = 400;
		mainStage.addActor( btnShield );

		Image btnBomb = new SelectBombButton( this, bombRegion, Scaling.none, 1, "btnBomb" );
		// The English artwork gets slightly different offsets for this and the next two buttons;
		// any other language value uses the second set.
		if( GameConfig.language.equals( "en" ) )
		{
			btnBomb.x = 248;
			btnBomb.y = 397;
		}else{
			btnBomb.x = 250;
			btnBomb.y = 400;
		}
		
		mainStage.addActor( btnBomb );

		Image btnScore = new SelectScoreButton( this, scoreRegion, Scaling.none, 1, "btnScore" );
		if( GameConfig.language.equals( "en" ) )
		{
			btnScore.x = 58;
			btnScore.y = 225;
		}else{
			btnScore.x = 56;
			btnScore.y = 225;
		}
		mainStage.addActor( btnScore );

		Image btnTimeWarp = new SelectTimewarpButton( this, timewarpRegion, Scaling.none, 1, "btnTimewarp" );
		if( GameConfig.language.equals( "en" ) )
		{
			btnTimeWarp.x = 249;
			btnTimeWarp.y = 234;
		}else{
			btnTimeWarp.x = 250;
			btnTimeWarp.y = 222;
		}
		mainStage.addActor( btnTimeWarp );

		Image btnGetcoin = new SelectGetCoinButton( this, getCoinRegion, Scaling.none, 1, "btnGetcoin" );
		// spareA decides the get-coin button: 0 shows it alone at (140, 105), 2 shows it at the
		// same spot beside the free-coin button, and any other value leaves it off the stage.
		switch (GameConfig.spareA) {
		case 0:
			btnGetcoin.x = 140;
			btnGetcoin.y = 105;
			this.mainStage.addActor( btnGetcoin );
			break;
		case 2:
			btnGetcoin.x = 140;
			btnGetcoin.y = 105;
			this.mainStage.addActor( btnGetcoin );
			break;

		default:
			break;
		}
		
	
		// The free-coin button needs musicState equal to on; then spareA 1 places it alone at
		// (140, 105), spareA 2 places it at (250, 105) beside the get-coin button, and other
		// values never add it.
		if( GameConfig.musicState.equals( "on" ) ){
			Image btnFreecoin = new SelectFreeCoinButton( this, freeCoinRegion, Scaling.none, 1, "btnFreecoin" );
			switch (GameConfig.spareA) {
			case 1:
				btnFreecoin.x = 140;
				btnFreecoin.y = 105;
				this.mainStage.addActor( btnFreecoin );
				break;
			case 2:
				btnFreecoin.x = 250;
				btnFreecoin.y = 105;
				this.mainStage.addActor( btnFreecoin );
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Quantity picker for the chosen item; its two NumberLabels are named so that refreshQuantity
	 * can look them up and update them each frame.
	 */
	private void buildBuyStage()
	{
		quantityStage = new Stage( 480, 800, true );

		Image tipWindow = new Image( tipWindowRegion, Scaling.none, 1, "buyBoard" );
		// Centers the tip window on both axes; the OK and cancel buttons below take their y from
		// the same window so they sit 35 pixels above its bottom edge.
		tipWindow.x = quantityStage.width() / 2 - tipWindowRegion.getRegionWidth() / 2;
		tipWindow.y = quantityStage.height() / 2 - tipWindowRegion.getRegionHeight() / 2;
		quantityStage.addActor( tipWindow );

		TextureRegion quantityLabelRegion = GameAssets.getInstance().storeLabel.findRegion( "label-quantity" );
		Image quantityLabel = new Image( quantityLabelRegion, Scaling.none, 1, "imgFrame1" );
		quantityLabel.x = quantityStage.width() / 2 - quantityLabelRegion.getRegionWidth() / 2;
		quantityLabel.y = quantityStage.height() / 2 + 140;
		quantityStage.addActor( quantityLabel );

		// button_sum
		TextureRegion totalLabelRegion = GameAssets.getInstance().storeLabel.findRegion( "label-total" );
		Image totalLabel = new Image( totalLabelRegion, Scaling.none, 1, "imgFrame2" );
		totalLabel.x = quantityStage.width() / 2 - totalLabelRegion.getRegionWidth() / 2;
		totalLabel.y = quantityStage.height() / 2 + 10;
		quantityStage.addActor( totalLabel );

		TextureRegion frameRegion = GameAssets.getInstance().store.findRegion( "button-frame" );
		Image quantityFrame = new Image( frameRegion, Scaling.none, 1, "imgFrame1" );
		quantityFrame.x = quantityStage.width() / 2 - frameRegion.getRegionWidth() / 2;
		quantityFrame.y = quantityStage.height() / 2 + 60;
		quantityStage.addActor( quantityFrame );

		Image totalFrame = new Image( frameRegion, Scaling.none, 1, "imgFrame2" );
		totalFrame.x = quantityStage.width() / 2 - frameRegion.getRegionWidth() / 2;
		totalFrame.y = quantityStage.height() / 2 - 70;
		quantityStage.addActor( totalFrame );

		Image btnPlus = new CoinIncreaseButton( this, plusRegion, Scaling.none, 1, "btnPlus" );
		btnPlus.x = 380;
		btnPlus.y = 472;
		quantityStage.addActor( btnPlus );

		Image btnMinus = new CoinDecreaseButton( this, minusRegion, Scaling.none, 1, "btnMinus" );
		btnMinus.x = 55;
		btnMinus.y = 472;
		quantityStage.addActor( btnMinus );

		AtlasRegion digitsRegion = GameAssets.getInstance().num07.findRegion( "num07" );

		NumberLabel quantityNumber = new NumberLabel( digitsRegion, 1, "numQuantity" );
		quantityNumber.x = quantityStage.width() / 2;
		quantityNumber.y = quantityStage.height() / 2 + 77;
		quantityStage.addActor( quantityNumber );

		NumberLabel totalNumber = new NumberLabel( digitsRegion, 1, "numTotal" );
		totalNumber.x = quantityStage.width() / 2;
		totalNumber.y = quantityStage.height() / 2 - 53;
		quantityStage.addActor( totalNumber );

		Image btnOk = new BuyOkButton( this, buttonOkRegion, Scaling.none, 1, "btnok" );
		// 240 and 400 are half the stage size, so this is the window's left edge plus 15, the same
		// edge tipWindow.x uses above.
		btnOk.x = 240 - tipWindowRegion.getRegionWidth() / 2 + 15;
		btnOk.y = 400 - tipWindowRegion.getRegionHeight() / 2 + 35;
		quantityStage.addActor( btnOk );

		Image btnCancel = new BuyCancelButton( this, cancelRegion, Scaling.none, 1, "btncancel" );
		btnCancel.x = 250;
		btnCancel.y = 400 - tipWindowRegion.getRegionHeight() / 2 + 35;
		quantityStage.addActor( btnCancel );
	}

	/**
	 * Shown when BuyOkButton finds too few coins; its single button returns to the quantity screen
	 * with the order unchanged.
	 */
	private void buildConfirmStage()
	{
		confirmStage = new Stage( 480, 800, true );

		Image imgWindow = new Image( tipWindowRegion, Scaling.none, 1, "imgWindow" );
		// mainStage has the same 480 by 800 size as this stage, so its width and height center the
		// window here as well.
		imgWindow.x = mainStage.width() / 2 - tipWindowRegion.getRegionWidth() / 2;
		imgWindow.y = mainStage.height() / 2 - tipWindowRegion.getRegionHeight() / 2;
		confirmStage.addActor( imgWindow );

		Image imgNotEnough = new Image( notEnoughRegion, Scaling.none, 1, "imgWindow" );
		imgNotEnough.x = mainStage.width() / 2 - notEnoughRegion.getRegionWidth() / 2;
		imgNotEnough.y = mainStage.height() / 2 - notEnoughRegion.getRegionHeight() / 2;
		confirmStage.addActor( imgNotEnough );

		Image btnCancel = new ConfirmCancelButton( this, buttonOkRegion, Scaling.none, 1, "btnCancel" );
		btnCancel.x = 240 - tipWindowRegion.getRegionWidth() / 2 + 20;
		btnCancel.y = 400 - tipWindowRegion.getRegionHeight() / 2 + 40;
		confirmStage.addActor( btnCancel );
	}

	/**
	 * Success notice whose single button returns the shop to its main screen.
	 */
	private void buildResultStage()
	{
		resultStage = new Stage( 480, 800, true );

		Image imgWindow = new Image( tipWindowRegion, Scaling.none, 1, "imgWindow" );
		imgWindow.x = resultStage.width() / 2 - tipWindowRegion.getRegionWidth() / 2;
		imgWindow.y = resultStage.height() / 2 - tipWindowRegion.getRegionHeight() / 2;
		resultStage.addActor( imgWindow );

		Image imgOk = new Image( this.okRegion, Scaling.none, 1, "imgWindow" );
		imgOk.x = resultStage.width() / 2 - this.okRegion.getRegionWidth() / 2;
		imgOk.y = resultStage.height() / 2 - this.okRegion.getRegionHeight() / 2;
		resultStage.addActor( imgOk );

		Image btnCancel = new ResultCloseButton( this, buttonOkRegion, Scaling.none, 1, "btnCancel" );
		btnCancel.x = 240 - tipWindowRegion.getRegionWidth() / 2 + 20;
		btnCancel.y = 400 - tipWindowRegion.getRegionHeight() / 2 + 40;
		resultStage.addActor( btnCancel );
	}

	/**
	 * Looks up the numCoin label by the name given in buildMainStage, writes the current balance
	 * into it, then draws and advances the main stage.
	 */
	private void refreshCoins()
	{
		NumberLabel coin = (NumberLabel) mainStage.findActor( "numCoin" );
		coin.setValue( ItemStore.coinCount );

		mainStage.draw();
		mainStage.act( Gdx.graphics.getDeltaTime() );
	}

	/**
	 * Recomputes the total from quantity and the item's cost before showing it, so a change to
	 * quantity appears on the next frame without any other call; for example quantity 4 of item 1
	 * shows a total of 4.
	 */
	private void refreshQuantity()
	{
		NumberLabel quantityLabel = (NumberLabel) quantityStage.findActor( "numQuantity" );
		quantityLabel.setValue( this.quantity );
		this.total = this.quantity * this.costs[this.selectedItem];

		NumberLabel totalLabel = (NumberLabel) quantityStage.findActor( "numTotal" );
		totalLabel.setValue( this.total );

		quantityStage.draw();
		quantityStage.act( Gdx.graphics.getDeltaTime() );
	}

	/**
	 * Hands control back to the PlayScene by switching it to its play state and turning its input
	 * back on; the shop's own state is left as it was.
	 */
	final void returnToGame()
	{
		this.game.setState( this.game.STATE_PLAY );
		this.game.setInputEnabled( true );
	}

	/**
	 * Polls a GameState flag each frame: 1 credits 20 coins, saves, and clears the flag to -1; 2
	 * only clears it; any other value is ignored, so each raise of the flag to 1 is credited once.
	 */
	private void applyPendingReward()
	{
		if( GameState.state == 1 )
		{
			ItemStore.coinCount += 20;
			ItemStore.saveItems();
			GameState.state = -1;
		}else if( GameState.state == 2 ){
			GameState.state = -1;
		}
	}

	/**
	 * Per-frame entry point: it draws the stages for the current state back to front, so in
	 * STATE_CONFIRM the main and quantity screens show beneath the not-enough window, and it
	 * checks the pending reward after drawing in every state.
	 */
	public void update()
	{
		switch( state )
		{
		case STATE_MAIN:
			refreshCoins();
			break;

		case STATE_CONFIRM:
			refreshCoins();
			refreshQuantity();
			confirmStage.draw();
			confirmStage.act( Gdx.graphics.getDeltaTime() );
			break;
		case STATE_RESULT:
			refreshCoins();
			resultStage.draw();
			resultStage.act( Gdx.graphics.getDeltaTime() );
			break;

		case STATE_COIN:
			coinPanel.render();
			break;

		case STATE_BUY:
			refreshCoins();
			refreshQuantity();
			break;
		}

		applyPendingReward();
	}

	public void setState(byte state)
	{
		this.state = state;

		// Each state routes input only to the stage drawn on top, so touches on stages shown
		// underneath are ignored; a value matching no case still gets stored but keeps the
		// previous processor.
		switch( state )
		{
		case STATE_MAIN:
			Gdx.input.setInputProcessor( mainStage );
			break;

		case STATE_CONFIRM:
			Gdx.input.setInputProcessor( confirmStage );
			break;

		case STATE_RESULT:
			Gdx.input.setInputProcessor( resultStage );
			break;

		case STATE_COIN:
			Gdx.input.setInputProcessor( coinPanel.shopStage );
			break;

		case STATE_BUY:
			Gdx.input.setInputProcessor( quantityStage );
			break;
		}
	}

	/**
	 * Back closes the whole shop rather than stepping back one screen, whatever the current state.
	 */
	public void onBack()
	{
		this.returnToGame();
	}
}
