package app.game.hud;

import game.BaseGame;
import game.BaseScreen;
import game.GameConfig;
import game.Globals;
import app.achievement.GameAssets;
import app.achievement.LoadingScreen;
import app.achievement.MenuScreen;
import util.ScreenConfig;
import util.Utils;

import com.badlogic.gdx.utils.ah;

/**
 * Second logo screen; after 1.6 seconds the asset set loaded on Android depends on the screen
 * mode, and then the menu loads.
 */
public class SecondSplashScreen extends BaseScreen {

	private com.badlogic.gdx.graphics.g2d.l logoAtlas;
	private long startTime;
	private com.badlogic.gdx.graphics.g2d.r channelRegion;
	boolean transitioned;
	
	public SecondSplashScreen(BaseGame game) {
		super(new com.badlogic.gdx.d.a.i(480.0F, 800.0F, true), game, new ScreenConfig());
		this.setCatchBack(true);
	}

	@Override
	public void create() {
		logoAtlas = Utils.loadAtlas(Globals.logoDir,"logo2",true);
		channelRegion = logoAtlas.a("cp");
		com.badlogic.gdx.d.a.b.b_2 logo = new com.badlogic.gdx.d.a.b.b_2(channelRegion, ah.none, 1,"logo2");
		// Centres the logo on the 480 by 800 stage.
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
						new MenuScreen(this.getScreenListener())), com.badlogic.gdx.d.a.a.d.c(0.3f));
				transitioned = true;
			}
			// Skipped in the frame the desktop skip fired, so only one change is requested.
			else if(System.currentTimeMillis()-startTime>=1600L){
				
				switch(GameConfig.screenMode){
				// Mode 0 and any mode other than 1 or 2 make no change here, yet the flag is still
				// set, so this screen stays up.
				case 0:
					break;
				case 1:
					// Mode 1 loads all assets on Android before the loading screen; mode 2 loads
					// only the achievement set.
					if(com.badlogic.gdx.g.a.b() == com.badlogic.gdx.b_2.Android)GameAssets.getInstance().loadAll();
					// transition to Main Menu Screen
					switchScreen(
							new LoadingScreen(this.getScreenListener(),
							new MenuScreen(this.getScreenListener())), com.badlogic.gdx.d.a.a.d.c(0.3f));
					break;
				case 2:
					
					if(com.badlogic.gdx.g.a.b() == com.badlogic.gdx.b_2.Android)GameAssets.getInstance().loadAchievement();
					// transition to Main Menu Screen
					switchScreen(
							new LoadingScreen(this.getScreenListener(),
							new MenuScreen(this.getScreenListener())), com.badlogic.gdx.d.a.a.d.c(0.3f));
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
