/*
 * Builds the quit-confirmation stage (a darkened background, a return prompt, and confirm and
 * cancel buttons) and forwards exit requests to the play scene. GameOverMenu creates one per
 * request and draws its public stage; the buttons reach back through the game field.
 */
package app.game.screen;

import game.PlayScene;
import app.achievement.GameAssets;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;

public class QuitDialog {

	public Stage stage; // 主背景舞台

	private TextureRegion
	  backgroundTexture, // 背景图片
	  labelReturnTexture, // 返回提示
	  buttonOkTexture, // 确定按钮
	  buttonCancelTexture; // 取消按钮
	private GameAssets resources;

	public PlayScene game;

	/** 初始化
	 * 功能：构建退出对话框
	 */
	public QuitDialog(PlayScene game) {
		this.resources = GameAssets.getInstance();
		this.game = game;
		buildUI();
	}

	/** 构建 UI
	 * 功能：构建一个简单的 QUIT UI，包含一个背景、一个提示、一个确认按钮、一个取消按钮
	 */
	public void buildUI() {
		// 初始化 Stage
		stage = new Stage(480, 800, true);
		backgroundTexture = resources.loadingBg;
		labelReturnTexture = GameAssets.getInstance().menuTipsAtlas.findRegion("labelReturn");
		buttonOkTexture = GameAssets.getInstance().buttonAtlas.findRegion("buttonOk");
		buttonCancelTexture = GameAssets.getInstance().buttonAtlas.findRegion("buttonCancel");

		Image bg = new Image(backgroundTexture, Scaling.none, 1, "actor");
		bg.x = 0;
		bg.y = 0;
		// Halving each color channel darkens the background image while keeping it fully opaque.
		bg.color.set(bg.color.r/2, bg.color.g/2, bg.color.b/2, 1);
		stage.addActor(bg);

		Image labelReturn = new Image(labelReturnTexture, Scaling.none, 1, "actor");
		labelReturn.x = stage.width()/2
				- labelReturnTexture.getRegionWidth()/2;
		// With an 800-high stage the prompt's bottom edge sits at 430, above the buttons at y 30.
		labelReturn.y = stage.height()/2 + 30;
		stage.addActor(labelReturn);

		QuitDialogConfirmButton buttonOk = new QuitDialogConfirmButton(this, buttonOkTexture, Scaling.none, 1, "btnCancel");
		buttonOk.x = 0;
		buttonOk.y = 30;
		stage.addActor(buttonOk);

		QuitDialogCancelButton buttonCancel = new QuitDialogCancelButton(this, buttonCancelTexture, Scaling.none, 1, "btnCancel");
		// 480 is the stage width, so the cancel button lines up with the right edge as the confirm
		// button does with the left.
		buttonCancel.x = 480 - buttonCancel.getPrefWidth();
		buttonCancel.y = 30;
		stage.addActor(buttonCancel);
	}

	/** 退出到菜单
	 * 功能：调用 game.exitToMenu()
	 */
	public void exitToMenu() {
		game.exitToMenu();
	}
}
