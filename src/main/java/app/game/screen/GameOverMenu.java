/*
 * Runs the overlay shown once a round is lost: a dimmed background with retry and quit buttons,
 * plus a quit confirmation on top. The byte state picks which stage update() draws and then acts
 * each frame; showQuitDialog() and QuitDialogCancelButton switch it, together with the input
 * processor, between the two. handleInput() steps from the menu to the dialog, and from the dialog
 * to the scene's exitToMenu(). showGameOver() swaps the music and clears enemies but leaves input
 * routing to its caller.
 */
package app.game.screen;

import game.PlayScene;
import util.MusicPlayer;
import app.achievement.GameAssets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;

/**
 * Game-over overlay with two states: the menu, and a quit confirmation built anew on each request.
 */
public class GameOverMenu {

	/**
	 * State 0 is the field default, so a new menu starts in STATE_MENU.
	 */
	public final byte STATE_MENU = 0;
	public final byte STATE_QUIT = 1;
	public byte state;

	public Stage pauseStage;

	private QuitDialog quitDialog;

	public PlayScene game;

	public GameOverMenu(PlayScene game) {
		this.game = game;
		buildMenuUI();
	}

	private void buildMenuUI(){
        AtlasRegion uiPauseBg = GameAssets.getInstance().pauseBg.findRegion("pauseBg");
		TextureRegion uiBtnRetry = GameAssets.getInstance().buttonAtlas.findRegion("buttonRetry");
		TextureRegion uiBtnQuit = GameAssets.getInstance().buttonAtlas.findRegion("buttonQuit");

		pauseStage = new Stage(480, 800, true);

		// 背景
		Image imgBg = new Image(uiPauseBg, Scaling.none,	1, "bg");
		imgBg.x = 0;
		imgBg.y = 0;
		imgBg.color.a = 0.7f;
		pauseStage.addActor(imgBg);

		// 重玩
		GameOverRetryButton btnRetry = new GameOverRetryButton(this, uiBtnRetry, Scaling.none, 1, "btnResume");
		btnRetry.x = pauseStage.width() / 2 - uiBtnRetry.getRegionWidth() / 2;
		// Stage height is 800, so the retry button sits at 400 plus its own height and quit at
		// 266.67 plus its height.
		btnRetry.y = pauseStage.height() * 3 / 6 + uiBtnRetry.getRegionHeight();
		pauseStage.addActor(btnRetry);

		// 退出
		GameOverQuitButton btnQuit = new GameOverQuitButton(this, uiBtnQuit, Scaling.none, 1, "btnOption");
		btnQuit.x = pauseStage.width() / 2 - uiBtnQuit.getRegionWidth() / 2;
		btnQuit.y = pauseStage.height() * 2 / 6 + uiBtnQuit.getRegionHeight();
		pauseStage.addActor(btnQuit);
	}

	private void exitToGameOver(){
		MusicPlayer.disposeMusic();
		MusicPlayer.playMusic("gameover.ogg");
		MusicPlayer.setLooping(false);
		game.clearEnemies();
	}

	final void showQuitDialog() {
		state = STATE_QUIT;
		// A fresh dialog and stage are built on every request.
		quitDialog = new QuitDialog(game);
		Gdx.input.setInputProcessor(quitDialog.stage);
	}

	public void showGameOver(){
		exitToGameOver();
		state = STATE_MENU;
	}

	public void update() {
		switch (state) {
		case STATE_MENU:
			pauseStage.draw();
			pauseStage.act(Gdx.graphics.getDeltaTime());
			break;
		case STATE_QUIT:
			quitDialog.stage.draw(); // 刷新退出对话框
			quitDialog.stage.act(Gdx.graphics.getDeltaTime());
			break;
		default:
			break;
		}
	}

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
