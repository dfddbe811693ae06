/*
 * Coin-shop overlay built from four 480 by 800 stages: the shop list, plus success, failure and
 * waiting windows. A byte state chooses which stage gets input through setState and what render
 * draws. Every known state first redraws the shop stage with the current coin count, then draws
 * any message window on top. The dialog is opened from either an item shop or a revive dialog, and
 * closing returns control to that owner. Price buttons pick a reward from the four pack constants
 * and credit ItemStore directly.
 */
package app.shop.ui;

import app.achievement.GameAssets;
import app.game.screen.ReviveDialog;

import game.GameConfig;
import game.ItemStore;
import game.NumberLabel;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Scaling;

public class ShopDialog {
	public Stage shopStage;
	public Stage okStage;
	public Stage failStage;
	public Stage waitStage;

	/**
	 * Starts at 0 (STATE_SHOP). The constructors set no input processor, so the shop only takes
	 * touches after setState is called.
	 */
	public byte state;
	/**
	 * Holds the last pack chosen. A buy button writes it and then immediately adds it to
	 * ItemStore.coinCount.
	 */
	public int reward;

	TextureRegion loadingBgRegion;
	TextureRegion cancelRegion;
	TextureRegion okRegion;
	TextureRegion coinRegion;
	TextureRegion freeCoinRegion;
	TextureRegion price1Region;
	TextureRegion price2Region;
	TextureRegion price3Region;
	TextureRegion price4Region;
	TextureRegion coinBgRegion;
	TextureRegion windowRegion;
	TextureRegion okLabelRegion;
	TextureRegion failLabelRegion;
	TextureRegion waitingRegion;

	/**
	 * These values must match the cases in both setState and render.
	 */
	public final byte STATE_SHOP = 0;
	public final byte STATE_OK = 1;
	public final byte STATE_FAIL = 2;
	public final byte STATE_WAIT = 3;

	/**
	 * Coins granted per pack, read by the four buy buttons.
	 */
	public final int rewardSmall = 10;
	public final int rewardMedium = 25;
	public final int rewardLarge = 60;
	public final int rewardMax = 100;

	/**
	 * Only one of these two fields is set, depending on which constructor ran. CloseButton checks
	 * itemShop first.
	 */
	ItemShopDialog itemShop;
	ReviveDialog reviveDialog;

	/**
	 * init() runs here, so the GameAssets atlases must already be loaded.
	 */
	public ShopDialog(ItemShopDialog itemShop) {
		this.itemShop = itemShop;
		init();
	}

	public ShopDialog(ReviveDialog reviveDialog) {
		this.reviveDialog = reviveDialog;
		init();
	}

	/**
	 * An unknown value is still stored but leaves input unchanged, and render then draws nothing
	 * for it.
	 */
	void setState(byte state) {
		this.state = state;
		switch (state) {
		case STATE_SHOP:
			Gdx.input.setInputProcessor(shopStage);
			break;
		case STATE_OK:
			Gdx.input.setInputProcessor(okStage);
			break;
		case STATE_FAIL:
			Gdx.input.setInputProcessor(failStage);
			break;
		case STATE_WAIT:
			Gdx.input.setInputProcessor(waitStage);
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
		shopStage = new Stage(480f, 800f, true);

		Image bgActor = new Image(loadingBgRegion, Scaling.none, 1, "actor");
		bgActor.x = 0f;
		bgActor.y = 0f;
		shopStage.addActor(bgActor);
		
		Image closeActor = new CloseButton(this, cancelRegion, Scaling.none, 1,
				"btnCancel");
		// Flush with the right edge of the 480-wide stage.
		closeActor.x = 480f - closeActor.getPrefWidth();
		closeActor.y = 10f;
		shopStage.addActor(closeActor);

        
		Image coinBgImg = new Image(coinBgRegion, Scaling.none, 1, "imgCoinBg");
		// Centred horizontally: a 300-wide bar gets x = 240 - 150 = 90.
		coinBgImg.x = shopStage.width() / 2 - coinBgRegion.getRegionWidth() / 2;
		coinBgImg.y = 700f;
		shopStage.addActor(coinBgImg);

		Image coinImg = new Image(coinRegion, Scaling.none, 1, "imgCoin");
		coinImg.x = 160f;
		coinImg.y = 705f;
		shopStage.addActor(coinImg);

		AtlasRegion numFont = GameAssets.getInstance().num05.findRegion("num05");

		// The "numCoin" name must match the findActor lookup in refresh(), which updates this
		// label every frame.
		NumberLabel coinLabel = new NumberLabel(numFont, 8, "numCoin");
		coinLabel.x = 210;
		coinLabel.y = 722;
		shopStage.addActor(coinLabel);
				
		Image freeCoinBtn = new FreeCoinButton(this, freeCoinRegion, Scaling.none, 1,
				"btnFreecoin");
		// With any other spareA value the button is created but never added, so it is neither
		// drawn nor touchable.
		switch (GameConfig.spareA) {
		case 2:
			freeCoinBtn.x = 140;
			freeCoinBtn.y = 105;
			shopStage.addActor(freeCoinBtn);
			break;
		default:
			break;
		}

		Image buy10Btn = new Buy10Button(this, price1Region, Scaling.none, 1,
				"btnPrice");
		// All four buttons use price3Region's width for their x offset, so they share one left
		// edge. They are stacked 120 apart at y 560, 440, 320 and 200.
		buy10Btn.x = 240 - price3Region.getRegionWidth() / 2;
		buy10Btn.y = 560f;
		shopStage.addActor(buy10Btn);

		Image buy25Btn = new Buy25Button(this, price2Region, Scaling.none, 1,
				"btnPrice");
		buy25Btn.x = 240 - price3Region.getRegionWidth() / 2;
		buy25Btn.y = 440f;
		shopStage.addActor(buy25Btn);

		Image buy60Btn = new Buy60Button(this, price3Region, Scaling.none, 1,
				"btnPrice");
		buy60Btn.x = 240 - price3Region.getRegionWidth() / 2;
		buy60Btn.y = 320f;
		shopStage.addActor(buy60Btn);

		Image buy100Btn = new Buy100Button(this, price4Region, Scaling.none, 1,
				"btnPrice");
		buy100Btn.x = 240 - price3Region.getRegionWidth() / 2;
		buy100Btn.y = 200f;
		shopStage.addActor(buy100Btn);
	}
	
	private void buildOkWindow() {
		okStage = new Stage(480f, 800f, true);

		Image okWindowImg = new Image(windowRegion, Scaling.none, 1,
				"imgWindow");
		// Window and label are both centred on the stage: a 400 by 200 window lands at (40, 300).
		okWindowImg.x = okStage.width() / 2 - windowRegion.getRegionWidth() / 2;
		okWindowImg.y = okStage.height() / 2 - windowRegion.getRegionHeight() / 2;
		okStage.addActor(okWindowImg);

		Image okLabelImg = new Image(okLabelRegion, Scaling.none, 1,
				"imgWindow");
		okLabelImg.x = okStage.width() / 2 - okLabelRegion.getRegionWidth() / 2;
		okLabelImg.y = okStage.height() / 2 - okLabelRegion.getRegionHeight() / 2;
		okStage.addActor(okLabelImg);
		
		Image cancelOkBtn = new CancelOkButton(this, okRegion, Scaling.none, 1,
				"btnCancel");
		// 240 and 400 are the stage centre, so the button sits on the window's lower-left corner;
		// for a 400 by 200 window that is (40, 300).
		cancelOkBtn.x = 240 - windowRegion.getRegionWidth() / 2;
		cancelOkBtn.y = 400 - windowRegion.getRegionHeight() / 2;
		okStage.addActor(cancelOkBtn);
		
	}
	
	private void buildFailWindow() {
		failStage = new Stage(480f, 800f, true);

		Image failWindowImg = new Image(windowRegion, Scaling.none, 1,
				"imgWindow");
		failWindowImg.x = failStage.width() / 2 - windowRegion.getRegionWidth() / 2;
		failWindowImg.y = failStage.height() / 2 - windowRegion.getRegionHeight() / 2;
		failStage.addActor(failWindowImg);

		Image failLabelImg = new Image(failLabelRegion, Scaling.none, 1,
				"imgWindow");
		failLabelImg.x = failStage.width() / 2 - failLabelRegion.getRegionWidth() / 2;
		failLabelImg.y = failStage.height() / 2 - failLabelRegion.getRegionHeight() / 2;
		failStage.addActor(failLabelImg);
		
		Image cancelFailBtn = new CancelFailButton(this, okRegion, Scaling.none, 1,
				"btnCancel");
		// Same placement as the success window: the button sits at the window's lower-left corner.
		cancelFailBtn.x = 240 - windowRegion.getRegionWidth() / 2;
		cancelFailBtn.y = 400 - windowRegion.getRegionHeight() / 2;
		failStage.addActor(cancelFailBtn);
		
	}
	
	/**
	 * This window has no button. Its stage takes input but offers nothing to touch, so leaving
	 * STATE_WAIT needs a setState call from outside these stages.
	 */
	private void buildWaitWindow() {
		waitStage = new Stage(480f, 800f, true);

		Image waitWindowImg = new Image(windowRegion, Scaling.none, 1,
				"imgWindow");
		waitWindowImg.x = waitStage.width() / 2 - windowRegion.getRegionWidth() / 2;
		waitWindowImg.y = waitStage.height() / 2 - windowRegion.getRegionHeight() / 2;
		waitStage.addActor(waitWindowImg);
		
		Image waitLabelImg = new Image(waitingRegion, Scaling.none, 1,
				"imgWindow");
		waitLabelImg.x = waitStage.width() / 2 - waitingRegion.getRegionWidth() / 2;
		waitLabelImg.y = waitStage.height() / 2 - waitingRegion.getRegionHeight() / 2;
		waitStage.addActor(waitLabelImg);
	}
	
	/**
	 * Reads the coin count fresh each frame, then draws and steps the shop stage. It depends on
	 * buildShop having added the "numCoin" actor.
	 */
	private void refresh() {
		NumberLabel coinLabel = (NumberLabel) shopStage.findActor("numCoin");
		coinLabel.setValue(ItemStore.coinCount);
		shopStage.draw();
		shopStage.act(Gdx.graphics.getDeltaTime());

	}

	/**
	 * The regions must be fetched before the build methods run, because those methods read these
	 * fields. The four builders do not depend on one another.
	 */
	public void init() {
		loadingBgRegion = GameAssets.getInstance().loadingAtlas
				.findRegion("loadingBg");
		
		okRegion = GameAssets.getInstance().buttonAtlas.findRegion("buttonOk");
		cancelRegion = GameAssets.getInstance().buttonAtlas.findRegion("buttonCancel");
		coinRegion = GameAssets.getInstance().store.findRegion("coin");
		windowRegion = GameAssets.getInstance().store.findRegion("button-tipwindows");
		coinBgRegion = GameAssets.getInstance().store.findRegion("coinBg");
		freeCoinRegion = GameAssets.getInstance().storeLabel.findRegion("button-freecoin");
		price1Region = GameAssets.getInstance().storeLabel.findRegion("button-price1");
		price2Region = GameAssets.getInstance().storeLabel.findRegion("button-price2");
		price3Region = GameAssets.getInstance().storeLabel.findRegion("button-price3");
		price4Region = GameAssets.getInstance().storeLabel.findRegion("button-price4");

		okLabelRegion = GameAssets.getInstance().storeLabel.findRegion("label-ok");
		failLabelRegion = GameAssets.getInstance().storeLabel.findRegion("label-fail");
		waitingRegion = GameAssets.getInstance().storeLabel.findRegion("label-waiting");

		buildShop();
		buildOkWindow();
		buildFailWindow();
		buildWaitWindow();
	}

	/**
	 * The shop stage is drawn in every known state, so message windows appear over it. Only the
	 * stage given to setState receives touches, so shop buttons under a window do not respond.
	 */
	public void render() {
		switch (state) {
		case STATE_SHOP:
			refresh();
			break;
		case STATE_OK:
			refresh();
			okStage.draw();
			okStage.act(Gdx.graphics.getDeltaTime());
			break;
		case STATE_FAIL:
			refresh();
			failStage.draw();
			failStage.act(Gdx.graphics.getDeltaTime());
			break;
		case STATE_WAIT:
			refresh();
			waitStage.draw();
			waitStage.act(Gdx.graphics.getDeltaTime());
			break;
		default:
			break;
		}
	}
}
