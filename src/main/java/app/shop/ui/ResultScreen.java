/*
 * Runs a small screen of stages chosen by a byte state. setState decides which stage receives
 * input, and renderState draws and steps the stage for the current state each frame. After
 * drawing, renderState polls a shared GameState flag, and a value of 1 there triggers the same
 * finish() as the confirm button. The play scene is held statically so the static finish() can
 * reach it. On the main stage, confirm activates and resumes the scene, while exit leaves for a
 * fresh loading screen.
 */
package app.shop.ui;

import app.achievement.GameAssets;
import app.achievement.LoadingScreen;

import game.GameConfig;
import game.PlayScene;
import game.Prefs;

import billing.core.state.GameState;
import util.MusicPlayer;

import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.utils.Scaling;

public class ResultScreen {

	/**
	 * Starts at 0 (STATE_MAIN), so renderState draws the main stage from the first frame. The
	 * constructor sets no input processor, so touches reach a stage only after setState is called.
	 */
	public byte state;
	public Stage mainStage;
	public Stage secondStage;
	public Stage thirdStage;
	public Stage extraStage;

	public final byte STATE_MAIN = 0;
	public final byte STATE_SECOND = 1;
	public final byte STATE_THIRD = 2;
	public final byte STATE_EXTRA = 3;

	/**
	 * Static so that the static finish() can reach the scene. Each new ResultScreen overwrites it
	 * for every instance.
	 */
	public static PlayScene game;
	
	public ResultScreen(PlayScene gameScene) {
		game = gameScene;
		buildStages();
	}

	/**
	 * A value outside 0 to 3 is still stored but leaves input where it was, and renderState then
	 * draws nothing for it.
	 */
	final void setState(byte state) {
		this.state = state;
		switch (state) {
		case STATE_MAIN:
			Gdx.input.setInputProcessor(mainStage);
			break;
		case STATE_SECOND:
			Gdx.input.setInputProcessor(secondStage);
			break;
		case STATE_THIRD:
			Gdx.input.setInputProcessor(thirdStage);
			break;
		case STATE_EXTRA:
			Gdx.input.setInputProcessor(extraStage);
			break;
		default:
			break;
		}
	}

	
	/**
	 * The steps run in this order: set the flag, persist it, return the scene to state 0, then
	 * re-enable its input.
	 */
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
		mainStage = new Stage(480f, 800f, true);
		secondStage = new Stage(480f, 800f, true);
		thirdStage = new Stage(480f, 800f, true);		
		
		AtlasRegion actRegion = GameAssets.getInstance().act.findRegion("act");
		Image actImage = new Image(actRegion, Scaling.none, 1,
				"act");
		actImage.x = 0;
		actImage.y = 0;
		mainStage.addActor(actImage);
		
		
		AtlasRegion confirmRegion = GameAssets.getInstance().buttonAtlas.findRegion("buttonOk");
		AtlasRegion cancelRegion = GameAssets.getInstance().buttonAtlas.findRegion("buttonCancel");
		
		Image confirmButton = new ConfirmButton(this, confirmRegion, Scaling.none,
				1, "btnCancel");
		confirmButton.x = 5;
		confirmButton.y = 10;
		mainStage.addActor(confirmButton);

		Image exitButton = new ExitButton(
				this, cancelRegion, Scaling.none, 1, "btnCancel");
		// Right edge with a 5-pixel margin: a 100-wide button gets x = 480 - 100 - 5 = 375.
		exitButton.x = 480f - exitButton.getPrefWidth() - 5;
		exitButton.y = 10;
		mainStage.addActor(exitButton);

		// The second and third stages each hold a single button at the bottom-left, in the same
		// spot as confirm.
		Image shopStartButton = new ShopStartListener(
				this, confirmRegion, Scaling.none, 1, "btnCancel");
		shopStartButton.x = 5;
		shopStartButton.y = 10;
		secondStage.addActor(shopStartButton);
		
		Image shopReturnButton = new ShopReturnListener(
				this, confirmRegion, Scaling.none, 1, "btnCancel");
		shopReturnButton.x = 5;
		shopReturnButton.y = 10;
		thirdStage.addActor(shopReturnButton);
	}

	public void renderState() {
		switch (state) {
		case STATE_MAIN:
			mainStage.draw();
			mainStage.act(Gdx.graphics.getDeltaTime());
			break;		
		case STATE_SECOND:
			secondStage.draw();
			secondStage.act(Gdx.graphics.getDeltaTime());
			break;
		case STATE_THIRD:
			thirdStage.draw();
			thirdStage.act(Gdx.graphics.getDeltaTime());
			break;
		// The main stage draws first, so the extra stage appears on top of it.
		case STATE_EXTRA:
			mainStage.draw();
			mainStage.act(Gdx.graphics.getDeltaTime());
			extraStage.draw();
			extraStage.act(Gdx.graphics.getDeltaTime());
			break;
		default:
			break;
		}

		// Polled every frame after drawing, in any state, including unknown ones.
		checkPendingAction();
	}

	
	/**
	 * The back action takes the same path as the exit button.
	 */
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
				FadeOut.$(0.3f));
	}

	private void checkPendingAction() {
		// Consumes the pending action flag: 1 activates the game, 2 is dropped.
		if (GameState.state == 1) {
			finish();
			// Reset to -1 so that finish() runs once per signal rather than on every frame.
			GameState.state = -1;
        } else if (GameState.state == 2) {
        	GameState.state = -1;
        }
	}

}
