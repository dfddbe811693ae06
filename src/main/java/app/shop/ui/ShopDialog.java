package app.shop.ui;

import app.achievement.GameAssets;
import app.game.screen.ReviveDialog;

import game.GameConfig;
import game.ItemStore;
import game.NumberLabel;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.d.a.i;
import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

public class ShopDialog {
	public i shopStage;
	public i okStage;
	public i failStage;
	public i waitStage;

	public byte state;
	public int reward;

	r loadingBgRegion;
	r cancelRegion;
	r okRegion;
	r coinRegion;
	r freeCoinRegion;
	r price1Region;
	r price2Region;
	r price3Region;
	r price4Region;
	r coinBgRegion;
	r windowRegion;
	r okLabelRegion;
	r failLabelRegion;
	r waitingRegion;

	public final byte STATE_SHOP = 0;
	public final byte STATE_OK = 1;
	public final byte STATE_FAIL = 2;
	public final byte STATE_WAIT = 3;

	public final int rewardSmall = 10;
	public final int rewardMedium = 25;
	public final int rewardLarge = 60;
	public final int rewardMax = 100;

	ItemShopDialog itemShop;
	ReviveDialog reviveDialog;

	public ShopDialog(ItemShopDialog itemShop) {
		this.itemShop = itemShop;
		init();
	}

	public ShopDialog(ReviveDialog reviveDialog) {
		this.reviveDialog = reviveDialog;
		init();
	}

	void setState(byte state) {
		this.state = state;
		switch (state) {
		case STATE_SHOP:
			g.d.a(shopStage);
			break;
		case STATE_OK:
			g.d.a(okStage);
			break;
		case STATE_FAIL:
			g.d.a(failStage);
			break;
		case STATE_WAIT:
			g.d.a(waitStage);
			break;
		default:
			break;
		}
	}

	void setReward(int reward) {
		this.reward = reward;
	}

	/**
	 * Builds the coin shop stage.
	 */
	private void buildShop() {
		shopStage = new i(480f, 800f, true);

		b_2 bgActor = new b_2(loadingBgRegion, ah.none, 1, "actor");
		bgActor.e_3 = 0f;
		bgActor.f_2 = 0f;
		shopStage.a(bgActor);
		
		b_2 closeActor = new CloseButton(this, cancelRegion, ah.none, 1,
				"btnCancel");
		closeActor.e_3 = 480f - closeActor.h();
		closeActor.f_2 = 10f;
		shopStage.a(closeActor);

        
		b_2 coinBgImg = new b_2(coinBgRegion, ah.none, 1, "imgCoinBg");
		coinBgImg.e_3 = shopStage.a() / 2 - coinBgRegion.h() / 2;
		coinBgImg.f_2 = 700f;
		shopStage.a(coinBgImg);

		b_2 coinImg = new b_2(coinRegion, ah.none, 1, "imgCoin");
		coinImg.e_3 = 160f;
		coinImg.f_2 = 705f;
		shopStage.a(coinImg);

		n numFont = GameAssets.getInstance().num05.a("num05");

		NumberLabel coinLabel = new NumberLabel(numFont, 8, "numCoin");
		coinLabel.e_3 = 210;
		coinLabel.f_2 = 722;
		shopStage.a(coinLabel);
				
		b_2 freeCoinBtn = new FreeCoinButton(this, freeCoinRegion, ah.none, 1,
				"btnFreecoin");
		switch (GameConfig.spareA) {
		case 2:
			freeCoinBtn.e_3 = 140;
			freeCoinBtn.f_2 = 105;
			shopStage.a(freeCoinBtn);
			break;
		default:
			break;
		}

		b_2 buy10Btn = new Buy10Button(this, price1Region, ah.none, 1,
				"btnPrice");
		buy10Btn.e_3 = 240 - price3Region.h() / 2;
		buy10Btn.f_2 = 560f;
		shopStage.a(buy10Btn);

		b_2 buy25Btn = new Buy25Button(this, price2Region, ah.none, 1,
				"btnPrice");
		buy25Btn.e_3 = 240 - price3Region.h() / 2;
		buy25Btn.f_2 = 440f;
		shopStage.a(buy25Btn);

		b_2 buy60Btn = new Buy60Button(this, price3Region, ah.none, 1,
				"btnPrice");
		buy60Btn.e_3 = 240 - price3Region.h() / 2;
		buy60Btn.f_2 = 320f;
		shopStage.a(buy60Btn);

		b_2 buy100Btn = new Buy100Button(this, price4Region, ah.none, 1,
				"btnPrice");
		buy100Btn.e_3 = 240 - price3Region.h() / 2;
		buy100Btn.f_2 = 200f;
		shopStage.a(buy100Btn);
	}
	
	private void buildOkWindow() {
		okStage = new i(480f, 800f, true);

		b_2 okWindowImg = new b_2(windowRegion, ah.none, 1,
				"imgWindow");
		okWindowImg.e_3 = okStage.a() / 2 - windowRegion.h() / 2;
		okWindowImg.f_2 = okStage.b() / 2 - windowRegion.i() / 2;
		okStage.a(okWindowImg);

		b_2 okLabelImg = new b_2(okLabelRegion, ah.none, 1,
				"imgWindow");
		okLabelImg.e_3 = okStage.a() / 2 - okLabelRegion.h() / 2;
		okLabelImg.f_2 = okStage.b() / 2 - okLabelRegion.i() / 2;
		okStage.a(okLabelImg);
		
		b_2 cancelOkBtn = new CancelOkButton(this, okRegion, ah.none, 1,
				"btnCancel");
		cancelOkBtn.e_3 = 240 - windowRegion.h() / 2;
		cancelOkBtn.f_2 = 400 - windowRegion.i() / 2;
		okStage.a(cancelOkBtn);
		
	}
	
	private void buildFailWindow() {
		failStage = new i(480f, 800f, true);

		b_2 failWindowImg = new b_2(windowRegion, ah.none, 1,
				"imgWindow");
		failWindowImg.e_3 = failStage.a() / 2 - windowRegion.h() / 2;
		failWindowImg.f_2 = failStage.b() / 2 - windowRegion.i() / 2;
		failStage.a(failWindowImg);

		b_2 failLabelImg = new b_2(failLabelRegion, ah.none, 1,
				"imgWindow");
		failLabelImg.e_3 = failStage.a() / 2 - failLabelRegion.h() / 2;
		failLabelImg.f_2 = failStage.b() / 2 - failLabelRegion.i() / 2;
		failStage.a(failLabelImg);
		
		b_2 cancelFailBtn = new CancelFailButton(this, okRegion, ah.none, 1,
				"btnCancel");
		cancelFailBtn.e_3 = 240 - windowRegion.h() / 2;
		cancelFailBtn.f_2 = 400 - windowRegion.i() / 2;
		failStage.a(cancelFailBtn);
		
	}
	
	private void buildWaitWindow() {
		waitStage = new i(480f, 800f, true);

		b_2 waitWindowImg = new b_2(windowRegion, ah.none, 1,
				"imgWindow");
		waitWindowImg.e_3 = waitStage.a() / 2 - windowRegion.h() / 2;
		waitWindowImg.f_2 = waitStage.b() / 2 - windowRegion.i() / 2;
		waitStage.a(waitWindowImg);
		
		b_2 waitLabelImg = new b_2(waitingRegion, ah.none, 1,
				"imgWindow");
		waitLabelImg.e_3 = waitStage.a() / 2 - waitingRegion.h() / 2;
		waitLabelImg.f_2 = waitStage.b() / 2 - waitingRegion.i() / 2;
		waitStage.a(waitLabelImg);
	}
	
	private void refresh() {
		NumberLabel coinLabel = (NumberLabel) shopStage.a("numCoin");
		coinLabel.setValue(ItemStore.coinCount);
		shopStage.e();
		shopStage.a(g.b.e());

	}

	public void init() {
		loadingBgRegion = GameAssets.getInstance().loadingAtlas
				.a("loadingBg");
		
		okRegion = GameAssets.getInstance().buttonAtlas.a("buttonOk");
		cancelRegion = GameAssets.getInstance().buttonAtlas.a("buttonCancel");
		coinRegion = GameAssets.getInstance().store.a("coin");
		windowRegion = GameAssets.getInstance().store.a("button-tipwindows");
		coinBgRegion = GameAssets.getInstance().store.a("coinBg");
		freeCoinRegion = GameAssets.getInstance().storeLabel.a("button-freecoin");
		price1Region = GameAssets.getInstance().storeLabel.a("button-price1");
		price2Region = GameAssets.getInstance().storeLabel.a("button-price2");
		price3Region = GameAssets.getInstance().storeLabel.a("button-price3");
		price4Region = GameAssets.getInstance().storeLabel.a("button-price4");

		okLabelRegion = GameAssets.getInstance().storeLabel.a("label-ok");
		failLabelRegion = GameAssets.getInstance().storeLabel.a("label-fail");
		waitingRegion = GameAssets.getInstance().storeLabel.a("label-waiting");

		buildShop();
		buildOkWindow();
		buildFailWindow();
		buildWaitWindow();
	}

	public void render() {
		switch (state) {
		case STATE_SHOP:
			refresh();
			break;
		case STATE_OK:
			refresh();
			okStage.e();
			okStage.a(g.b.e());
			break;
		case STATE_FAIL:
			refresh();
			failStage.e();
			failStage.a(g.b.e());
			break;
		case STATE_WAIT:
			refresh();
			waitStage.e();
			waitStage.a(g.b.e());
			break;
		default:
			break;
		}
	}
}
