package app.game.screen;

import game.NumberLabel;
import game.PlayScene;
import util.MusicPlayer;
import app.achievement.GameAssets;
import app.shop.ui.ShopDialog;
import billing.core.state.GameState;

import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

/**
 * Revive flow after death: a countdown, a not-enough-coins window and the coin shop, chosen by
 * state and drawn each frame by update().
 */
public class ReviveDialog {
	
	public com.badlogic.gdx.d.a.i countdownStage;// 倒计时UI
	public com.badlogic.gdx.d.a.i windowStage;// 金币不足弹窗UI
	
	r tipWindowTexture, closeButtonTexture, // 弹窗背景，关闭按钮
          coinTexture, coinBgTexture, // 金币图标，金币数量背景
          getCoinTexture, freeCoinTexture, // 获取金币，免费金币
          notEnoughTexture; // 金币不足
	
	public PlayScene game;
	public ShopDialog shopDialog;

    private com.badlogic.gdx.b.b_2 clickSound, pickupSound;

	/**
	 * Wall-clock time of the last countdown step; set at build time, so the first step comes 1.2 s
	 * after construction, not after entering the countdown state.
	 */
	private long lastTickTime; // 上次计时时间
	private final byte maxCountdown = 10; // 倒计时初始值
	/**
	 * Counts down to 0 and is never reset here, so a second revive starts from whatever value is
	 * left.
	 */
	private int countdown = maxCountdown; // 当前剩余计数

	/**
	 * STATE_COUNTDOWN is 0, the default of state, so a new dialog starts in the countdown without
	 * a setState call; input is not routed to countdownStage until setState is called.
	 */
	public final byte STATE_COUNTDOWN = 0; // 复活倒计时
	public final byte STATE_WINDOW = 1;    // 金币不足弹窗
	public final byte STATE_PANEL = 3;     // 金币商店
	public final byte STATE_IDLE = 4;      // 空闲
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
        n uiPauseBg = GameAssets.getInstance().pauseBg.a("pauseBg");
        r uiCoin = GameAssets.getInstance().countdown.a("coin");
        r uiCountdownTip = GameAssets.getInstance().menuTipsC.a("countDownTip");

        tipWindowTexture = GameAssets.getInstance().store.a("button-tipwindows");
        closeButtonTexture = GameAssets.getInstance().store.a("button-x");
        coinTexture = GameAssets.getInstance().store.a("coin");
        coinBgTexture = GameAssets.getInstance().store.a("coinBg");
        getCoinTexture = GameAssets.getInstance().storeLabel.a("button-getcoin");
        freeCoinTexture = GameAssets.getInstance().storeLabel.a("button-freecoin");
        notEnoughTexture = GameAssets.getInstance().storeLabel.a("label-notenough");

        // shopDialog is always null at this point, since the constructor only sets game before
        // this call; the shop gets this dialog as its owner.
        if (shopDialog == null) {
            shopDialog = new ShopDialog(this);
        }

        // 声明舞台（宽480/高800）
        countdownStage = new com.badlogic.gdx.d.a.i(480, 800, true);

        // 背景 Bg
        com.badlogic.gdx.d.a.b.b_2 imgBg = new com.badlogic.gdx.d.a.b.b_2(uiPauseBg, ah.none, 1, "bg");
        imgBg.e_3 = 0;
        imgBg.f_2 = 0;
        imgBg.n_2.r_2 = 0.8f;
        countdownStage.a(imgBg);

        // 倒数提示 CountdownBg
        com.badlogic.gdx.d.a.b.b_2 imgCountdownbg = new com.badlogic.gdx.d.a.b.b_2(uiCountdownTip, ah.none, 1, "bg");
        // Centred horizontally: with a stage width of 480 and an image width of 200, x is 240 -
        // 100 = 140.
        imgCountdownbg.e_3 = countdownStage.a() / 2 - uiCountdownTip.h() / 2;
        imgCountdownbg.f_2 = countdownStage.b() * 7 / 10 + 40;
        countdownStage.a(imgCountdownbg);

        // 倒计时 numCountdown（默认初始值 10）
        n uiCountdownFnt = GameAssets.getInstance().num04.a("num04");
        // Looked up by the name "numFontCountdown" in tickCountdown, so the name must stay in step
        // with that lookup.
        NumberLabel countdownLabel = new NumberLabel(uiCountdownFnt, 1, "numFontCountdown");
        countdownLabel.e_3 = 240;
        countdownLabel.f_2 = 310;
        countdownLabel.setValue(maxCountdown);
        countdownStage.a(countdownLabel);

        // 金币按钮 btnCoin
        ReviveCoinButton btnCoin = new ReviveCoinButton(this, uiCoin, ah.none, 1, "btnCoin");
        btnCoin.e_3 = countdownStage.a() / 2 - uiCoin.h() / 2;
        btnCoin.f_2 = countdownStage.b() * 2 / 10 - 50;
        countdownStage.a(btnCoin);

        // 金币数量 背景（未加入舞台）
        com.badlogic.gdx.d.a.b.b_2 imgCoinBG = new com.badlogic.gdx.d.a.b.b_2(coinBgTexture, ah.none, 1, "imgCoinBg");
        imgCoinBG.e_3 = countdownStage.a() / 2 - coinBgTexture.h() / 2 + 215;
        imgCoinBG.f_2 = 5;

        // 金币 图标（未加入舞台）
        com.badlogic.gdx.d.a.b.b_2 imgCoin = new com.badlogic.gdx.d.a.b.b_2(coinTexture, ah.none, 1, "imgCoin");
        imgCoin.e_3 = 375;
        imgCoin.f_2 = 10;

        // 金币数量 数字（未加入舞台）
        n numCoinFont = GameAssets.getInstance().num05.a("num05");
        NumberLabel coinLabel = new NumberLabel(numCoinFont, 8, "numCoin");
        coinLabel.e_3 = 425;
        coinLabel.f_2 = 27;

		lastTickTime = System.currentTimeMillis();
		clickSound = MusicPlayer.loadSound("click1.ogg");
		pickupSound = MusicPlayer.loadSound("pickup_coin.ogg");

		// Must run after the textures above are read, since the window layout uses their sizes.
		buildWindowUI();
	}

	/** 构建弹窗界面
	 * 功能：读取弹窗 UI 素材，构建金币不足弹窗舞台
	 */
	private void buildWindowUI() {
		// 声明舞台（宽480/高800）
		windowStage = new com.badlogic.gdx.d.a.i(480, 800, true);

		// 弹窗背景 imgWindow
		com.badlogic.gdx.d.a.b.b_2 imgWindow = new com.badlogic.gdx.d.a.b.b_2(tipWindowTexture, ah.none, 1, "imgWindow");
		imgWindow.e_3 = windowStage.a() / 2 - tipWindowTexture.h() / 2;
		imgWindow.f_2 = windowStage.b() / 2 - tipWindowTexture.i() / 2;
		windowStage.a(imgWindow);

		// 金币不足提示
		com.badlogic.gdx.d.a.b.b_2 imgNotEnough = new com.badlogic.gdx.d.a.b.b_2(notEnoughTexture, ah.none, 1, "imgWindow");
		imgNotEnough.e_3 = windowStage.a() / 2 - notEnoughTexture.h() / 2;
		imgNotEnough.f_2 = windowStage.b() / 2 - notEnoughTexture.i() / 2 + 50;
		windowStage.a(imgNotEnough);

		// 关闭按钮 btnCancel
		ReviveCancelButton btnCancel = new ReviveCancelButton(this, closeButtonTexture, ah.none, 1, "btnCancel");
		// Positions come from the texture sizes plus fixed offsets around the stage centre (240,
		// 400), not from the stage size.
		btnCancel.e_3 = tipWindowTexture.h() / 2 + 240 - 65;
		btnCancel.f_2 = tipWindowTexture.i() / 2 + 400 - 70;
		windowStage.a(btnCancel);

		// 获取金币按钮 btnGetCoin
		ReviveGetCoinButton btnGetCoin = new ReviveGetCoinButton(this, getCoinTexture, ah.none, 1, "trGetcoin");
		btnGetCoin.e_3 = 240 - getCoinTexture.h() / 2;
		btnGetCoin.f_2 = 400 - tipWindowTexture.i() / 2 + 30;
		windowStage.a(btnGetCoin);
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
			if (System.currentTimeMillis() - lastTickTime > 1200) {
				countdown--;
				lastTickTime = System.currentTimeMillis();
				MusicPlayer.playSfx(clickSound);
			}
		} else {// 复活时间已到
            game.setState(game.STATE_GAME_OVER);// 进入结束状态
            game.gameOverScreen.showGameOver(); // 结束当前局
            com.badlogic.gdx.g.d.a(game.gameOverScreen.pauseStage);
		}
        // The label is refreshed every frame, including after game over.
        NumberLabel numCountdown = (NumberLabel)countdownStage.a("numFontCountdown");
        numCountdown.setValue(countdown);
	}

    /** 绘制复活倒计时
     * 功能：刷新倒计时舞台
     */
    private void drawCountdown() {
        countdownStage.e();
        countdownStage.a(com.badlogic.gdx.g.b.e());
    }

	/** 处理待执行动作
	 * 功能：根据 GameState.pendingAction 执行对应动作，并复位为 -1
	 */
	private void handlePendingAction() {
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
            // The countdown is drawn under the window but not ticked, so time is paused while the
            // window is open.
            drawCountdown();// 刷新倒计时舞台
			windowStage.e();
			windowStage.a(com.badlogic.gdx.g.b.e());
			break;
		case STATE_PANEL:// 金币商店状态
			shopDialog.render();
			break;
		default:
			break;
		}
	
		// Runs in every state, even STATE_IDLE, so a pending action can resume the game from any
		// state.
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
			com.badlogic.gdx.g.d.a(countdownStage);
			break;
		case STATE_WINDOW:// 金币不足弹窗阶段
			com.badlogic.gdx.g.d.a(windowStage);
			break;
		// The input processor is left unchanged, so the stage that last had input keeps receiving
		// it.
		case STATE_IDLE:// 空闲阶段
			break;
		case STATE_PANEL:// 金币商店阶段
			com.badlogic.gdx.g.d.a(shopDialog.shopStage);
			break;
		default:
			break;
		}
	}


}
