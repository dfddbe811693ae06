package app.shop.ui;

import game.GameConfig;
import game.ItemStore;
import game.NumberLabel;
import game.PlayScene;
import app.achievement.GameAssets;
import util.MusicPlayer;
import billing.core.state.GameState;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.d.a.i;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

/**
 * In-game shop: four item purchases, a coin panel, and one stage per state; setState routes input
 * to the stage matching the state.
 */
public class ItemShopDialog
{
	public com.badlogic.gdx.d.a.i mainStage;
	public com.badlogic.gdx.d.a.i quantityStage;
	public com.badlogic.gdx.d.a.i confirmStage;
	public com.badlogic.gdx.d.a.i resultStage;
	public ShopDialog coinPanel;

	public PlayScene game;
	
	r loadingBgRegion;
	r plusRegion;
	r minusRegion;
	r cancelRegion;
	r buttonOkRegion;
	r tipWindowRegion;
	r notEnoughRegion;
	r okRegion;
	r failRegion;
	
	public byte state;

	private final int shieldIndex = 0;
	private final int bombIndex = 1;
	private final int scoreIndex = 2;
	private final int timewarpIndex = 3;

	/**
	 * Coin price per item, indexed by selectedItem: 0 shield, 1 bomb, 2 score, 3 timewarp. Buying
	 * 3 shields costs 2 * 3 = 6 coins.
	 */
	final int[] costs = new int[] { 2, 1, 1, 1 };

	/**
	 * State numbers are not in screen order: STATE_BUY is 4, so check switches by these names, not
	 * by value.
	 */
	public final byte STATE_MAIN = 0;
	public final byte STATE_BUY = 4;
	public final byte STATE_CONFIRM = 1;
	public final byte STATE_RESULT = 2;
	public final byte STATE_COIN = 3;

	com.badlogic.gdx.b.b_2 pickupSound;
	int selectedItem;
	/**
	 * Quantity starts at 1 and is reset to 1 after a purchase or a cancel.
	 */
	int quantity = 1;
	private int total;

	public ItemShopDialog( PlayScene game )
	{
		this.game = game;
		this.initUi();
	}

	/**
	 * Total is taken from the current quantity, so a quantity left from an earlier item is priced
	 * at the new item's cost.
	 */
	void selectItem( int index )
	{
		this.selectedItem = index;
		this.total = this.costs[index] * this.quantity;
		this.setState( STATE_BUY );
	}

	/**
	 * The main stage must be built first: it loads the shared regions (ok, cancel, tip window,
	 * labels) that the other stages use.
	 */
	private void initUi()
	{
		this.pickupSound = MusicPlayer.loadSound( "pickup_coin.ogg" );

		this.buildMainStage();
		this.buildBuyStage();
		this.buildConfirmStage();
		this.buildResultStage();

		// The coin panel is built last and gets this dialog, so it can reach every stage built
		// above.
		this.coinPanel = new ShopDialog(this);
	}

	private void buildMainStage()
	{
		mainStage = new com.badlogic.gdx.d.a.i( 480, 800, true );

		loadingBgRegion = GameAssets.getInstance().loadingAtlas.a( "loadingBg" );
		buttonOkRegion = GameAssets.getInstance().buttonAtlas.a( "buttonOk" );
		cancelRegion = GameAssets.getInstance().buttonAtlas.a( "buttonCancel" );

		n backgroundRegion1 = GameAssets.getInstance().store.a( "board1" );
		n backgroundRegion2 = GameAssets.getInstance().store.a( "board2" );
		n coinRegion = GameAssets.getInstance().store.a( "coin" );
		r coinBgRegion = GameAssets.getInstance().store.a( "coinBg" );

		tipWindowRegion = GameAssets.getInstance().store.a( "button-tipwindows" );
		plusRegion = GameAssets.getInstance().store.a( "button-plus" );
		minusRegion = GameAssets.getInstance().store.a( "button-minus" );

		n shieldRegion = GameAssets.getInstance().storeLabel.a( "button-shiled" );
		n bombRegion = GameAssets.getInstance().storeLabel.a( "button-bomb" );
		n scoreRegion = GameAssets.getInstance().storeLabel.a( "button-score" );
		n timewarpRegion = GameAssets.getInstance().storeLabel.a( "button-timewarp" );
		n getCoinRegion = GameAssets.getInstance().storeLabel.a( "button-getcoin" );
		n freeCoinRegion = GameAssets.getInstance().storeLabel.a( "button-freecoin" );
		r titleRegion = GameAssets.getInstance().storeLabel.a( "label-title" );
		this.notEnoughRegion = GameAssets.getInstance().storeLabel.a( "label-notenough" );
		this.okRegion = GameAssets.getInstance().storeLabel.a( "label-ok" );
		this.failRegion = GameAssets.getInstance().storeLabel.a( "label-fail" );

		// 添加背景
		b_2 bg = new b_2( loadingBgRegion, ah.none, 1, "actor" );
		bg.e_3 = 0;
		bg.f_2 = 0;
		// Scales the background region's size to half in each dimension.
		bg.n_2.a( bg.n_2.o / 2, bg.n_2.p / 2, bg.n_2.q / 2, 1 );
		mainStage.a( bg );

		b_2 bgTop = new b_2( backgroundRegion1, ah.none, 1, "actor" );
		bgTop.e_3 = 75;
		bgTop.f_2 = 645;
		mainStage.a( bgTop );

		b_2 bgBot = new b_2( backgroundRegion2, ah.none, 1, "actor" );
		bgBot.e_3 = 25;
		bgBot.f_2 = 175;
		mainStage.a( bgBot );

		// 添加标题
		b_2 title = new b_2( titleRegion, ah.none, 1, "trTitle" );
		title.e_3 = mainStage.a() / 2 - titleRegion.h() / 2;
		title.f_2 = 660;
		mainStage.a( title );

		// "退出" 按钮
		b_2 cancel = new CloseWindowButton( this, cancelRegion, ah.none, 1, "btnCancel" );
		// Pinned to the right edge: 480 is the stage width.
		cancel.e_3 = 480 - cancel.h();
		cancel.f_2 = 10;
		mainStage.a( cancel );

		// "金币" 背景
		b_2 imgCoinBg = new b_2( coinBgRegion, ah.none, 1, "imgCoinBg" );
		imgCoinBg.e_3 = mainStage.a() / 2 - coinBgRegion.h() / 2;
		imgCoinBg.f_2 = 580;
		mainStage.a( imgCoinBg );

		b_2 imgCoin = new b_2( coinRegion, ah.none, 1, "imgCoin" );
		imgCoin.e_3 = 160;
		imgCoin.f_2 = 585;
		mainStage.a( imgCoin );

		n coinDigitsRegion = GameAssets.getInstance().num05.a( "num05" );
		NumberLabel numCoin = new NumberLabel( coinDigitsRegion, 8, "numCoin" );
		numCoin.e_3 = 210;
		numCoin.f_2 = 602;
		mainStage.a( numCoin );

		b_2 btnShield = new SelectShieldButton( this, shieldRegion, ah.none, 1, "btnShiled" );
		btnShield.e_3 = 60;
		btnShield.f_2 = 400;
		mainStage.a( btnShield );

		b_2 btnBomb = new SelectBombButton( this, bombRegion, ah.none, 1, "btnBomb" );
		// English labels have other sizes, so their buttons are shifted a few pixels.
		if( GameConfig.language.equals( "en" ) )
		{
			btnBomb.e_3 = 248;
			btnBomb.f_2 = 397;
		}else{
			btnBomb.e_3 = 250;
			btnBomb.f_2 = 400;
		}
		
		mainStage.a( btnBomb );

		b_2 btnScore = new SelectScoreButton( this, scoreRegion, ah.none, 1, "btnScore" );
		if( GameConfig.language.equals( "en" ) )
		{
			btnScore.e_3 = 58;
			btnScore.f_2 = 225;
		}else{
			btnScore.e_3 = 56;
			btnScore.f_2 = 225;
		}
		mainStage.a( btnScore );

		b_2 btnTimeWarp = new SelectTimewarpButton( this, timewarpRegion, ah.none, 1, "btnTimewarp" );
		if( GameConfig.language.equals( "en" ) )
		{
			btnTimeWarp.e_3 = 249;
			btnTimeWarp.f_2 = 234;
		}else{
			btnTimeWarp.e_3 = 250;
			btnTimeWarp.f_2 = 222;
		}
		mainStage.a( btnTimeWarp );

		b_2 btnGetcoin = new SelectGetCoinButton( this, getCoinRegion, ah.none, 1, "btnGetcoin" );
		// spareA decides which coin buttons appear: 0 shows only get-coin, 1 only free-coin, 2
		// both side by side at x 140 and 250.
		switch (GameConfig.spareA) {
		case 0:
			btnGetcoin.e_3 = 140;
			btnGetcoin.f_2 = 105;
			this.mainStage.a( btnGetcoin );
			break;
		case 2:
			btnGetcoin.e_3 = 140;
			btnGetcoin.f_2 = 105;
			this.mainStage.a( btnGetcoin );
			break;

		default:
			break;
		}
		
	
		// The free-coin button is only built while music is "on", whatever spareA is.
		if( GameConfig.musicState.equals( "on" ) ){
			b_2 btnFreecoin = new SelectFreeCoinButton( this, freeCoinRegion, ah.none, 1, "btnFreecoin" );
			switch (GameConfig.spareA) {
			case 1:
				btnFreecoin.e_3 = 140;
				btnFreecoin.f_2 = 105;
				this.mainStage.a( btnFreecoin );
				break;
			case 2:
				btnFreecoin.e_3 = 250;
				btnFreecoin.f_2 = 105;
				this.mainStage.a( btnFreecoin );
				break;
			default:
				break;
			}
		}
	}

	private void buildBuyStage()
	{
		quantityStage = new i( 480, 800, true );

		b_2 tipWindow = new b_2( tipWindowRegion, ah.none, 1, "buyBoard" );
		tipWindow.e_3 = quantityStage.a() / 2 - tipWindowRegion.h() / 2;
		tipWindow.f_2 = quantityStage.b() / 2 - tipWindowRegion.i() / 2;
		quantityStage.a( tipWindow );

		r quantityLabelRegion = GameAssets.getInstance().storeLabel.a( "label-quantity" );
		b_2 quantityLabel = new b_2( quantityLabelRegion, ah.none, 1, "imgFrame1" );
		quantityLabel.e_3 = quantityStage.a() / 2 - quantityLabelRegion.h() / 2;
		quantityLabel.f_2 = quantityStage.b() / 2 + 140;
		quantityStage.a( quantityLabel );

		// button_sum
		r totalLabelRegion = GameAssets.getInstance().storeLabel.a( "label-total" );
		b_2 totalLabel = new b_2( totalLabelRegion, ah.none, 1, "imgFrame2" );
		totalLabel.e_3 = quantityStage.a() / 2 - totalLabelRegion.h() / 2;
		totalLabel.f_2 = quantityStage.b() / 2 + 10;
		quantityStage.a( totalLabel );

		r frameRegion = GameAssets.getInstance().store.a( "button-frame" );
		b_2 quantityFrame = new b_2( frameRegion, ah.none, 1, "imgFrame1" );
		quantityFrame.e_3 = quantityStage.a() / 2 - frameRegion.h() / 2;
		quantityFrame.f_2 = quantityStage.b() / 2 + 60;
		quantityStage.a( quantityFrame );

		b_2 totalFrame = new b_2( frameRegion, ah.none, 1, "imgFrame2" );
		totalFrame.e_3 = quantityStage.a() / 2 - frameRegion.h() / 2;
		totalFrame.f_2 = quantityStage.b() / 2 - 70;
		quantityStage.a( totalFrame );

		b_2 btnPlus = new CoinIncreaseButton( this, plusRegion, ah.none, 1, "btnPlus" );
		btnPlus.e_3 = 380;
		btnPlus.f_2 = 472;
		quantityStage.a( btnPlus );

		b_2 btnMinus = new CoinDecreaseButton( this, minusRegion, ah.none, 1, "btnMinus" );
		btnMinus.e_3 = 55;
		btnMinus.f_2 = 472;
		quantityStage.a( btnMinus );

		n digitsRegion = GameAssets.getInstance().num07.a( "num07" );

		NumberLabel quantityNumber = new NumberLabel( digitsRegion, 1, "numQuantity" );
		quantityNumber.e_3 = quantityStage.a() / 2;
		quantityNumber.f_2 = quantityStage.b() / 2 + 77;
		quantityStage.a( quantityNumber );

		NumberLabel totalNumber = new NumberLabel( digitsRegion, 1, "numTotal" );
		totalNumber.e_3 = quantityStage.a() / 2;
		totalNumber.f_2 = quantityStage.b() / 2 - 53;
		quantityStage.a( totalNumber );

		b_2 btnOk = new BuyOkButton( this, buttonOkRegion, ah.none, 1, "btnok" );
		// Places the OK button 15 px in from the tip window's left edge on a 480x800 stage centred
		// at 240, 400.
		btnOk.e_3 = 240 - tipWindowRegion.h() / 2 + 15;
		btnOk.f_2 = 400 - tipWindowRegion.i() / 2 + 35;
		quantityStage.a( btnOk );

		b_2 btnCancel = new BuyCancelButton( this, cancelRegion, ah.none, 1, "btncancel" );
		btnCancel.e_3 = 250;
		btnCancel.f_2 = 400 - tipWindowRegion.i() / 2 + 35;
		quantityStage.a( btnCancel );
	}

	private void buildConfirmStage()
	{
		confirmStage = new i( 480, 800, true );

		b_2 imgWindow = new b_2( tipWindowRegion, ah.none, 1, "imgWindow" );
		// Uses the main stage size for centring; every stage is 480x800, so this matches the
		// confirm stage.
		imgWindow.e_3 = mainStage.a() / 2 - tipWindowRegion.h() / 2;
		imgWindow.f_2 = mainStage.b() / 2 - tipWindowRegion.i() / 2;
		confirmStage.a( imgWindow );

		// The confirm stage shows the not-enough-coins label; it is reached only when a purchase
		// is unaffordable.
		b_2 imgNotEnough = new b_2( notEnoughRegion, ah.none, 1, "imgWindow" );
		imgNotEnough.e_3 = mainStage.a() / 2 - notEnoughRegion.h() / 2;
		imgNotEnough.f_2 = mainStage.b() / 2 - notEnoughRegion.i() / 2;
		confirmStage.a( imgNotEnough );

		b_2 btnCancel = new ConfirmCancelButton( this, buttonOkRegion, ah.none, 1, "btnCancel" );
		btnCancel.e_3 = 240 - tipWindowRegion.h() / 2 + 20;
		btnCancel.f_2 = 400 - tipWindowRegion.i() / 2 + 40;
		confirmStage.a( btnCancel );
	}

	private void buildResultStage()
	{
		resultStage = new i( 480, 800, true );

		b_2 imgWindow = new b_2( tipWindowRegion, ah.none, 1, "imgWindow" );
		imgWindow.e_3 = resultStage.a() / 2 - tipWindowRegion.h() / 2;
		imgWindow.f_2 = resultStage.b() / 2 - tipWindowRegion.i() / 2;
		resultStage.a( imgWindow );

		b_2 imgOk = new b_2( this.okRegion, ah.none, 1, "imgWindow" );
		imgOk.e_3 = resultStage.a() / 2 - this.okRegion.h() / 2;
		imgOk.f_2 = resultStage.b() / 2 - this.okRegion.i() / 2;
		resultStage.a( imgOk );

		b_2 btnCancel = new ResultCloseButton( this, buttonOkRegion, ah.none, 1, "btnCancel" );
		btnCancel.e_3 = 240 - tipWindowRegion.h() / 2 + 20;
		btnCancel.f_2 = 400 - tipWindowRegion.i() / 2 + 40;
		resultStage.a( btnCancel );
	}

	/**
	 * Looks up the coin label by its actor name "numCoin"; renaming that actor breaks this cast.
	 */
	private void refreshCoins()
	{
		NumberLabel coin = (NumberLabel) mainStage.a( "numCoin" );
		coin.setValue( ItemStore.coinCount );

		mainStage.e();
		// Passes the frame delta time to the stage, then draws it.
		mainStage.a( com.badlogic.gdx.g.b.e() );
	}

	private void refreshQuantity()
	{
		NumberLabel quantityLabel = (NumberLabel) quantityStage.a( "numQuantity" );
		quantityLabel.setValue( this.quantity );
		// Total is recomputed each frame, so changes to quantity show at once.
		this.total = this.quantity * this.costs[this.selectedItem];

		NumberLabel totalLabel = (NumberLabel) quantityStage.a( "numTotal" );
		totalLabel.setValue( this.total );

		quantityStage.e();
		quantityStage.a( com.badlogic.gdx.g.b.e() );
	}

	final void returnToGame()
	{
		this.game.setState( this.game.STATE_PLAY );
		this.game.setInputEnabled( true );
	}

	/**
	 * A pending value of 1 grants 20 coins and saves them; 2 is cleared with no reward. Both set
	 * -1 so each is handled once.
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
	 * Called every frame. Confirm and buy draw the buy stage first, and confirm then draws its own
	 * stage over it.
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
			confirmStage.e();
			confirmStage.a( com.badlogic.gdx.g.b.e() );
			break;
		case STATE_RESULT:
			refreshCoins();
			resultStage.e();
			resultStage.a( com.badlogic.gdx.g.b.e() );
			break;

		case STATE_COIN:
			coinPanel.render();
			break;

		case STATE_BUY:
			refreshCoins();
			refreshQuantity();
			break;
		}

		// Runs in every state, so a pending reward is applied even while the coin panel is open.
		applyPendingReward();
	}

	/**
	 * Also sets the input processor; a state with no case keeps the old state's input target.
	 */
	public void setState(byte state)
	{
		this.state = state;

		switch( state )
		{
		case STATE_MAIN:
			com.badlogic.gdx.g.d.a( mainStage );
			break;

		case STATE_CONFIRM:
			com.badlogic.gdx.g.d.a( confirmStage );
			break;

		case STATE_RESULT:
			com.badlogic.gdx.g.d.a( resultStage );
			break;

		case STATE_COIN:
			com.badlogic.gdx.g.d.a( coinPanel.shopStage );
			break;

		case STATE_BUY:
			com.badlogic.gdx.g.d.a( quantityStage );
			break;
		}
	}

	public void onBack()
	{
		this.returnToGame();
	}
}
