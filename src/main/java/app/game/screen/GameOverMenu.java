package app.game.screen;

import game.PlayScene;
import util.MusicPlayer;
import app.achievement.GameAssets;

import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

/**
 * Game-over overlay with two states: the menu, and a quit confirmation built anew on each request.
 */
public class GameOverMenu {

	public final byte STATE_MENU = 0;
	public final byte STATE_QUIT = 1;
	public byte state;

	public com.badlogic.gdx.d.a.i pauseStage;

	private QuitDialog quitDialog;

	public PlayScene game;

	public GameOverMenu(PlayScene game) {
		this.game = game;
		buildMenuUI();
	}

	private void buildMenuUI(){
        n uiPauseBg = GameAssets.getInstance().pauseBg.a("pauseBg");
		r uiBtnRetry = GameAssets.getInstance().buttonAtlas.a("buttonRetry");
		r uiBtnQuit = GameAssets.getInstance().buttonAtlas.a("buttonQuit");

		pauseStage = new com.badlogic.gdx.d.a.i(480, 800, true);

		// 背景
		com.badlogic.gdx.d.a.b.b_2 imgBg = new com.badlogic.gdx.d.a.b.b_2(uiPauseBg, ah.none,	1, "bg");
		imgBg.e_3 = 0;
		imgBg.f_2 = 0;
		imgBg.n_2.r_2 = 0.7f;
		pauseStage.a(imgBg);

		// 重玩
		GameOverRetryButton btnRetry = new GameOverRetryButton(this, uiBtnRetry, ah.none, 1, "btnResume");
		btnRetry.e_3 = pauseStage.a() / 2 - uiBtnRetry.h() / 2;
		btnRetry.f_2 = pauseStage.b() * 3 / 6 + uiBtnRetry.i();
		pauseStage.a(btnRetry);

		// 退出
		GameOverQuitButton btnQuit = new GameOverQuitButton(this, uiBtnQuit, ah.none, 1, "btnOption");
		btnQuit.e_3 = pauseStage.a() / 2 - uiBtnQuit.h() / 2;
		btnQuit.f_2 = pauseStage.b() * 2 / 6 + uiBtnQuit.i();
		pauseStage.a(btnQuit);
	}

	/**
	 * The old music is released before game-over music starts, and that music plays once, not
	 * looped.
	 */
	private void exitToGameOver(){
		MusicPlayer.disposeMusic();
		MusicPlayer.playMusic("gameover.ogg");
		MusicPlayer.setLooping(false);
		game.clearEnemies();
	}

	/**
	 * A new QuitDialog is built on each call and receives the input; update then draws it in place
	 * of the menu.
	 */
	final void showQuitDialog() {
		state = STATE_QUIT;
		quitDialog = new QuitDialog(game);
		com.badlogic.gdx.g.d.a(quitDialog.stage);
	}

	/**
	 * Only resets the state to the menu; the input processor is left as it was.
	 */
	public void showGameOver(){
		exitToGameOver();
		state = STATE_MENU;
	}

	public void update() {
		switch (state) {
		case STATE_MENU:
			pauseStage.e();
			pauseStage.a(com.badlogic.gdx.g.b.e());
			break;
		case STATE_QUIT:
			quitDialog.stage.e(); // 刷新退出对话框
			quitDialog.stage.a(com.badlogic.gdx.g.b.e());
			break;
		default:
			break;
		}
	}

	/**
	 * A back input on the menu opens the quit dialog; a second one, pressed while the dialog is
	 * shown, leaves to the menu.
	 */
	public void handleInput() {
		switch (state) {
		case STATE_MENU:
			showQuitDialog();
			break;
		case STATE_QUIT:
			quitDialog.exitToMenu();
			break;
		default:
			break;
		}
	}

}
