package app.game.hud;

import game.BaseGame;
import game.BaseScreen;
import game.GameConfig;
import game.Globals;
import app.achievement.GameAssets;
import app.achievement.LoadingScreen;
import app.achievement.MenuScreen;
import util.ScreenConfig;

import com.badlogic.gdx.d.a.a.d;
import com.badlogic.gdx.utils.ah;

/**
 * Shows the first logo, then after 1.6 seconds moves on according to the screen mode.
 */
public class SplashScreen extends BaseScreen {
	private long startTime;
	private com.badlogic.gdx.graphics.g2d.r channelRegion;
	private com.badlogic.gdx.graphics.g2d.l logoAtlas;
	boolean transitioned;

	public SplashScreen(BaseGame game) {
		super(new com.badlogic.gdx.d.a.i(480.0F, 800.0F, true), game, new ScreenConfig());
		this.setCatchBack(true);
	}

	@Override
	public void create() {
		logoAtlas = new com.badlogic.gdx.graphics.g2d.l(com.badlogic.gdx.g.e
				.b(Globals.logoDir + "logo1"),
				com.badlogic.gdx.g.e.b(Globals.logoDir));
		channelRegion = logoAtlas.a("channel");
		com.badlogic.gdx.d.a.b.b_2 logo = new com.badlogic.gdx.d.a.b.b_2(channelRegion, ah.none, 1,"logo");
		// Centres the logo on the 480 by 800 stage: 240 and 400 are half of each side.
		logo.e_3 = 240 - channelRegion.h() / 2;
		logo.f_2 =  400-channelRegion.i() / 2;
		stage.a(logo);
		startTime =System.currentTimeMillis();
	}

	@Override
	public void update(float delta) {
		if(!transitioned){
			// On desktop, this input check skips straight to loading the menu.
			if(com.badlogic.gdx.g.a.b() == com.badlogic.gdx.b_2.Desktop&&com.badlogic.gdx.g.d.h()){
				switchScreen(new LoadingScreen(this.getScreenListener(),
						new MenuScreen(this.getScreenListener())), d.c(0.3f));
				transitioned = true;
			}
			// Runs even when the desktop skip just fired, so a second screen change can be
			// requested in the same frame.
			if(System.currentTimeMillis()-startTime>=1600L){
				
				switch(GameConfig.screenMode){
				// Mode 0 and any mode other than 2 make no change here, yet the flag is still set,
				// so this screen stays up.
				case 0:
					break;
				case 2:					
					if(com.badlogic.gdx.g.a.b() == com.badlogic.gdx.b_2.Android)GameAssets.getInstance().loadMainMenu();
					switchScreen(new SecondSplashScreen(this.getScreenListener()), d.c(1.5f));
					break;
				}
				transitioned = true;
			}
		}
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		// Disposes the loaded animation and then the texture behind the channel region.
		logoAtlas.c();
		channelRegion.e().c();
	}
	@Override
	public void hide() {

	}

	@Override
	public void show() {
		stage.f().n_2.r_2 = 0;
		this.runAction(com.badlogic.gdx.d.a.a.b_2.c(1.5f));
	}

}
