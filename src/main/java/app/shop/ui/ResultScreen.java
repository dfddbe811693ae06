package app.shop.ui;

import app.achievement.GameAssets;
import app.achievement.LoadingScreen;

import game.GameConfig;
import game.PlayScene;
import game.Prefs;

import billing.core.state.GameState;
import util.MusicPlayer;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.d.a.i;
import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.utils.ah;

public class ResultScreen {

	public byte state;
	public i mainStage;
	public i secondStage;
	public i thirdStage;
	public i extraStage;

	public final byte STATE_MAIN = 0;
	public final byte STATE_SECOND = 1;
	public final byte STATE_THIRD = 2;
	public final byte STATE_EXTRA = 3;

	public static PlayScene game;
	
	public ResultScreen(PlayScene gameScene) {
		game = gameScene;
		buildStages();
	}

	final void setState(byte state) {
		this.state = state;
		switch (state) {
		case STATE_MAIN:
			g.d.a(mainStage);
			break;
		case STATE_SECOND:
			g.d.a(secondStage);
			break;
		case STATE_THIRD:
			g.d.a(thirdStage);
			break;
		case STATE_EXTRA:
			g.d.a(extraStage);
			break;
		default:
			break;
		}
	}

	
	public static void finish() {
		GameConfig.activated = true;
		Prefs.saveActivation();
		game.setState((byte) 0);
		game.setInputEnabled(true);
	}

	/**
	 * Builds the stages and their buttons.
	 */
	private void buildStages() {
		mainStage = new i(480f, 800f, true);
		secondStage = new i(480f, 800f, true);
		thirdStage = new i(480f, 800f, true);		
		
		n actRegion = GameAssets.getInstance().act.a("act");
		b_2 actImage = new b_2(actRegion, ah.none, 1,
				"act");
		actImage.e_3 = 0;
		actImage.f_2 = 0;
		mainStage.a(actImage);
		
		
		n confirmRegion = GameAssets.getInstance().buttonAtlas.a("buttonOk");
		n cancelRegion = GameAssets.getInstance().buttonAtlas.a("buttonCancel");
		
		b_2 confirmButton = new ConfirmButton(this, confirmRegion, ah.none,
				1, "btnCancel");
		confirmButton.e_3 = 5;
		confirmButton.f_2 = 10;
		mainStage.a(confirmButton);

		b_2 exitButton = new ExitButton(
				this, cancelRegion, ah.none, 1, "btnCancel");
		exitButton.e_3 = 480f - exitButton.h() - 5;
		exitButton.f_2 = 10;
		mainStage.a(exitButton);

		b_2 shopStartButton = new ShopStartListener(
				this, confirmRegion, ah.none, 1, "btnCancel");
		shopStartButton.e_3 = 5;
		shopStartButton.f_2 = 10;
		secondStage.a(shopStartButton);
		
		b_2 shopReturnButton = new ShopReturnListener(
				this, confirmRegion, ah.none, 1, "btnCancel");
		shopReturnButton.e_3 = 5;
		shopReturnButton.f_2 = 10;
		thirdStage.a(shopReturnButton);
	}

	public void renderState() {
		switch (state) {
		case STATE_MAIN:
			mainStage.e();
			mainStage.a(g.b.e());
			break;		
		case STATE_SECOND:
			secondStage.e();
			secondStage.a(g.b.e());
			break;
		case STATE_THIRD:
			thirdStage.e();
			thirdStage.a(g.b.e());
			break;
		case STATE_EXTRA:
			mainStage.e();
			mainStage.a(g.b.e());
			extraStage.e();
			extraStage.a(g.b.e());
			break;
		default:
			break;
		}

		checkPendingAction();
	}

	
	public void onBack() {
		
		exitToMenu();
	}

	public void dispose() {
	}

	// Disposes the music and switches to a loading screen for a new scene.
	final void exitToMenu() {
		MusicPlayer.disposeMusic();
		game.switchScreen(new LoadingScreen(game.getScreenListener(), new PlayScene(
				game.getScreenListener())),
				com.badlogic.gdx.d.a.a.d.c(0.3f));
	}

	private void checkPendingAction() {
		// Consumes the pending action flag: 1 activates the game, 2 is dropped.
		if (GameState.state == 1) {
			finish();
			GameState.state = -1;
        } else if (GameState.state == 2) {
        	GameState.state = -1;
        }
	}

}
