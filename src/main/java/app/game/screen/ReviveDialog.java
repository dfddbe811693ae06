/*
 * Drives the revive offer after the player dies: a countdown stage that ticks down from 10 every
 * 1.2 seconds, a not-enough-coins window drawn over it, and a coin shop. The byte state chosen
 * through setState() decides which stages update() draws each frame and which stage gets input;
 * the buttons in this package call setState() to move between them. Every frame, update() also
 * polls the static GameState.state flag to resume the game or return to the countdown. When the
 * count reaches zero, control passes to the scene's game-over menu.
 */
package app.game.screen;

import game.NumberLabel;
import game.PlayScene;
import util.MusicPlayer;
import app.achievement.GameAssets;
import app.shop.ui.ShopDialog;
import billing.core.state.GameState;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;

public class ReviveDialog {
	
	public Stage countdownStage;// 倒计时UI
	public Stage windowStage;// 金币不足弹窗UI
	
	TextureRegion tipWindowTexture, closeButtonTexture, // 弹窗背景，关闭按钮
          coinTexture, coinBgTexture, // 金币图标，金币数量背景
          getCoinTexture, freeCoinTexture, // 获取金币，免费金币
          notEnoughTexture; // 金币不足
	
	public PlayScene game;
	/**
	 * Built once in buildCountdownUI() with this dialog as owner; STATE_PANEL renders it and hands
	 * input to its shopStage.
	 */
	public ShopDialog shopDialog;

    private Sound clickSound, pickupSound;

	/**
	 * Set when the UI is built and after each tick, so the first tick is timed from construction
	 * rather than from entering STATE_COUNTDOWN.
	 */
	private long lastTickTime; // 上次计时时间
	private final byte maxCountdown = 10; // 倒计时初始值
	private int countdown = maxCountdown; // 当前剩余计数

	public final byte STATE_COUNTDOWN = 0; // 复活倒计时
	public final byte STATE_WINDOW = 1;    // 金币不足弹窗
	public final byte STATE_PANEL = 3;     // 金币商店
	public final byte STATE_IDLE = 4;      // 空闲
	/**
	 * Starts at 0, which is STATE_COUNTDOWN, but input only reaches countdownStage once setState()
	 * is called.
	 */
	public byte state;

	/** 初始化
	 * 功能：读取 UI 素材，构建倒计时界面与弹窗界面
	 */
	public ReviveDialog(PlayScene game) {
        this.game = game;
        buildCountdownUI();
    }

    /** 构建倒计时界面
     * 功能：读取素材，构建倒计时舞台，加载音效
     */
    private void buildCountdownUI() {
        AtlasRegion uiPauseBg = GameAssets.getInstance().pauseBg.findRegion("pauseBg");
        TextureRegion uiCoin = GameAssets.getInstance().countdown.findRegion("coin");
        TextureRegion uiCountdownTip = GameAssets.getInstance().menuTipsC.findRegion("countDownTip");

        tipWindowTexture = GameAssets.getInstance().store.findRegion("button-tipwindows");
        closeButtonTexture = GameAssets.getInstance().store.findRegion("button-x");
        coinTexture = GameAssets.getInstance().store.findRegion("coin");
        coinBgTexture = GameAssets.getInstance().store.findRegion("coinBg");
        getCoinTexture = GameAssets.getInstance().storeLabel.findRegion("button-getcoin");
        freeCoinTexture = GameAssets.getInstance().storeLabel.findRegion("button-freecoin");
        notEnoughTexture = GameAssets.getInstance().storeLabel.findRegion("label-notenough");

        // shopDialog is always null at this point, since the constructor only sets game before
        // this call; the shop gets this dialog as its owner.
        if (shopDialog == null) {
            shopDialog = new ShopDialog(this);
        }

        // 声明舞台（宽480/高800）
        countdownStage = new Stage(480, 800, true);

        // 背景 Bg
        Image imgBg = new Image(uiPauseBg, Scaling.none, 1, "bg");
        imgBg.x = 0;
        imgBg.y = 0;
        imgBg.color.a = 0.8f;
        countdownStage.addActor(imgBg);

        // 倒数提示 CountdownBg
        Image imgCountdownbg = new Image(uiCountdownTip, Scaling.none, 1, "bg");
        imgCountdownbg.x = countdownStage.width() / 2 - uiCountdownTip.getRegionWidth() / 2;
        // With an 800-high stage the tip sits at 600, the count at y 310 and the coin button at
        // 110.
        imgCountdownbg.y = countdownStage.height() * 7 / 10 + 40;
        countdownStage.addActor(imgCountdownbg);

        // 倒计时 numCountdown（默认初始值 10）
        AtlasRegion uiCountdownFnt = GameAssets.getInstance().num04.findRegion("num04");
        // The name numFontCountdown is how tickCountdown() finds this label again with findActor,
        // so the two must stay in step.
        NumberLabel countdownLabel = new NumberLabel(uiCountdownFnt, 1, "numFontCountdown");
        countdownLabel.x = 240;
        countdownLabel.y = 310;
        countdownLabel.setValue(maxCountdown);
        countdownStage.addActor(countdownLabel);

        // 金币按钮 btnCoin
        ReviveCoinButton btnCoin = new ReviveCoinButton(this, uiCoin, Scaling.none, 1, "btnCoin");
        btnCoin.x = countdownStage.width() / 2 - uiCoin.getRegionWidth() / 2;
        btnCoin.y = countdownStage.height() * 2 / 10 - 50;
        countdownStage.addActor(btnCoin);

        // 金币数量 背景（未加入舞台）
        Image imgCoinBG = new Image(coinBgTexture, Scaling.none, 1, "imgCoinBg");
        imgCoinBG.x = countdownStage.width() / 2 - coinBgTexture.getRegionWidth() / 2 + 215;
        imgCoinBG.y = 5;

        // 金币 图标（未加入舞台）
        Image imgCoin = new Image(coinTexture, Scaling.none, 1, "imgCoin");
        imgCoin.x = 375;
        imgCoin.y = 10;

        // 金币数量 数字（未加入舞台）
        AtlasRegion numCoinFont = GameAssets.getInstance().num05.findRegion("num05");
        NumberLabel coinLabel = new NumberLabel(numCoinFont, 8, "numCoin");
        coinLabel.x = 425;
        coinLabel.y = 27;

		lastTickTime = System.currentTimeMillis();
		clickSound = MusicPlayer.loadSound("click1.ogg");
		pickupSound = MusicPlayer.loadSound("pickup_coin.ogg");

		buildWindowUI();
	}

	/** 构建弹窗界面
	 * 功能：读取弹窗 UI 素材，构建金币不足弹窗舞台
	 */
	private void buildWindowUI() {
		// 声明舞台（宽480/高800）
		windowStage = new Stage(480, 800, true);

		// 弹窗背景 imgWindow
		Image imgWindow = new Image(tipWindowTexture, Scaling.none, 1, "imgWindow");
		imgWindow.x = windowStage.width() / 2 - tipWindowTexture.getRegionWidth() / 2;
		imgWindow.y = windowStage.height() / 2 - tipWindowTexture.getRegionHeight() / 2;
		windowStage.addActor(imgWindow);

		// 金币不足提示
		Image imgNotEnough = new Image(notEnoughTexture, Scaling.none, 1, "imgWindow");
		imgNotEnough.x = windowStage.width() / 2 - notEnoughTexture.getRegionWidth() / 2;
		imgNotEnough.y = windowStage.height() / 2 - notEnoughTexture.getRegionHeight() / 2 + 50;
		windowStage.addActor(imgNotEnough);

		// 关闭按钮 btnCancel
		ReviveCancelButton btnCancel = new ReviveCancelButton(this, closeButtonTexture, Scaling.none, 1, "btnCancel");
		// The window is centred on (240, 400), so this places the close button 65 left of its
		// right edge and 70 below its top edge.
		btnCancel.x = tipWindowTexture.getRegionWidth() / 2 + 240 - 65;
		btnCancel.y = tipWindowTexture.getRegionHeight() / 2 + 400 - 70;
		windowStage.addActor(btnCancel);

		// 获取金币按钮 btnGetCoin
		ReviveGetCoinButton btnGetCoin = new ReviveGetCoinButton(this, getCoinTexture, Scaling.none, 1, "trGetcoin");
		btnGetCoin.x = 240 - getCoinTexture.getRegionWidth() / 2;
		// Puts the get-coin button 30 above the window's bottom edge.
		btnGetCoin.y = 400 - tipWindowTexture.getRegionHeight() / 2 + 30;
		windowStage.addActor(btnGetCoin);
	}

	/** 获得金币后
	 * 功能：播放拾取音效，恢复游戏
	 */
	private void onCoinGranted() {
		MusicPlayer.playSfx(pickupSound);
		game.resumeGame();
	}

	/** 复活计时器
	 * 功能：每 1.2 秒计时器 --（<=0 时进入游戏结束状态）
	 */
	private void tickCountdown() {
		if (countdown > 0) {
			// Ticks once more than 1200 ms have passed since the last tick; from 10 that is ten
			// ticks, a little over 12 seconds, before the zero branch runs.
			if (System.currentTimeMillis() - lastTickTime > 1200) {
				countdown--;
				lastTickTime = System.currentTimeMillis();
				MusicPlayer.playSfx(clickSound);
			}
		} else {// 复活时间已到
            // At zero the scene enters game over, the menu starts its music and clears enemies,
            // and input moves to the menu's pauseStage, which showGameOver() does not set itself.
            game.setState(game.STATE_GAME_OVER);// 进入结束状态
            game.gameOverScreen.showGameOver(); // 结束当前局
            Gdx.input.setInputProcessor(game.gameOverScreen.pauseStage);
		}
        // The label is refreshed on every call, including the call that reaches zero.
        NumberLabel numCountdown = (NumberLabel)countdownStage.findActor("numFontCountdown");
        numCountdown.setValue(countdown);
	}

    /** 绘制复活倒计时
     * 功能：刷新倒计时舞台
     */
    private void drawCountdown() {
        countdownStage.draw();
        countdownStage.act(Gdx.graphics.getDeltaTime());
    }

	/** 处理待执行动作
	 * 功能：根据 GameState.pendingAction 执行对应动作，并复位为 -1
	 */
	private void handlePendingAction() {
		// 1 means coins were granted and 2 means go back to the countdown; resetting to -1 makes
		// each request run only once.
		if (GameState.state == 1) {// 获得金币
			onCoinGranted();
			GameState.state = -1;
		}
		else if (GameState.state == 2) {// 回到倒计时
			setState(STATE_COUNTDOWN);
			GameState.state = -1;
		}
	}

	/** 渲染 UI
	 * 功能：按当前状态刷新对应舞台，并处理待执行动作
	 */
	public void update() {
		switch (state) {
		case STATE_COUNTDOWN: // 复活倒计时状态
			tickCountdown();// 计时器触发
            drawCountdown();// 刷新倒计时舞台
			break;
		case STATE_IDLE: // 空闲状态
            drawCountdown();// 刷新倒计时舞台
            break;
		case STATE_WINDOW:// 金币不足弹窗状态
            drawCountdown();// 刷新倒计时舞台
			// The window is drawn after the countdown stage so it appears on top of it.
			windowStage.draw();
			windowStage.act(Gdx.graphics.getDeltaTime());
			break;
		case STATE_PANEL:// 金币商店状态
			// The shop draws alone; the countdown stage underneath is not drawn in this state.
			shopDialog.render();
			break;
		default:
			break;
		}
	
		// Runs after every state branch, so a pending flag is acted on whatever is on screen.
		handlePendingAction();// 处理待执行动作
	}

	/** 切换状态机
	 * @param newState 新状态
	 * 功能：切换状态，设置对应舞台为输入处理器
	 */
	public void setState(byte newState) {
		state = newState;
		switch (state) {
		case STATE_COUNTDOWN:// 倒计时阶段
			Gdx.input.setInputProcessor(countdownStage);
			break;
		case STATE_WINDOW:// 金币不足弹窗阶段
			Gdx.input.setInputProcessor(windowStage);
			break;
		// Idle keeps whatever input processor was set before.
		case STATE_IDLE:// 空闲阶段
			break;
		case STATE_PANEL:// 金币商店阶段
			Gdx.input.setInputProcessor(shopDialog.shopStage);
			break;
		// Values not among the four states, such as 2, change state but not input, and update()
		// draws nothing for them.
		default:
			break;
		}
	}


}
