package app.game.screen;

import game.PlayScene;
import app.achievement.GameAssets;

import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

/**
 * Confirmation over the pause menu; the dialog keeps the PlayScene so its buttons can reach the
 * game.
 */
public class QuitDialog {

	public com.badlogic.gdx.d.a.i stage; // 主背景舞台

	private r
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
		stage = new com.badlogic.gdx.d.a.i(480, 800, true);
		backgroundTexture = resources.loadingBg;
		labelReturnTexture = GameAssets.getInstance().menuTipsAtlas.a("labelReturn");
		buttonOkTexture = GameAssets.getInstance().buttonAtlas.a("buttonOk");
		buttonCancelTexture = GameAssets.getInstance().buttonAtlas.a("buttonCancel");

		com.badlogic.gdx.d.a.b.b_2 bg = new com.badlogic.gdx.d.a.b.b_2(backgroundTexture, ah.none, 1, "actor");
		bg.e_3 = 0;
		bg.f_2 = 0;
		// Halves the red, green and blue values with alpha set to 1, so the background is drawn at
		// half brightness.
		bg.n_2.a(bg.n_2.o/2, bg.n_2.p/2, bg.n_2.q/2, 1);
		stage.a(bg);

		com.badlogic.gdx.d.a.b.b_2 labelReturn = new com.badlogic.gdx.d.a.b.b_2(labelReturnTexture, ah.none, 1, "actor");
		labelReturn.e_3 = stage.a()/2
				- labelReturnTexture.h()/2;
		labelReturn.f_2 = stage.b()/2 + 30;
		stage.a(labelReturn);

		// The OK image is bound to the class that leaves to the menu, and the Cancel image to the
		// class that goes back to the pause menu; both are named "btnCancel".
		QuitDialogConfirmButton buttonOk = new QuitDialogConfirmButton(this, buttonOkTexture, ah.none, 1, "btnCancel");
		buttonOk.e_3 = 0;
		buttonOk.f_2 = 30;
		stage.a(buttonOk);

		QuitDialogCancelButton buttonCancel = new QuitDialogCancelButton(this, buttonCancelTexture, ah.none, 1, "btnCancel");
		// Right-aligned: x is the stage width 480 minus the button width.
		buttonCancel.e_3 = 480 - buttonCancel.h();
		buttonCancel.f_2 = 30;
		stage.a(buttonCancel);
	}

	/** 退出到菜单
	 * 功能：调用 game.exitToMenu()
	 */
	public void exitToMenu() {
		game.exitToMenu();
	}
}
