/*
 * Shows a second centered logo, then after 1.6 seconds moves to the main menu behind a
 * LoadingScreen; GameConfig.screenMode chooses which assets Android preloads first. On desktop a
 * touch skips straight to the menu. The transitioned flag makes this decision only once: after it
 * is set, update does nothing, so in mode 0 or any mode without a case, this screen stays showing.
 */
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

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.FadeIn;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;

public class SecondSplashScreen extends BaseScreen {

	private TextureAtlas logoAtlas;
	private long startTime;
	private TextureRegion channelRegion;
	boolean transitioned;
	
	public SecondSplashScreen(BaseGame game) {
		super(new Stage(480.0F, 800.0F, true), game, new ScreenConfig());
		this.setCatchBack(true);
	}

	@Override
	public void create() {
		logoAtlas = Utils.loadAtlas(Globals.logoDir,"logo2",true);
		channelRegion = logoAtlas.findRegion("cp");
		Image logo = new Image(channelRegion, Scaling.none, 1,"logo2");
		logo.x = 240 - channelRegion.getRegionWidth() / 2;
		// Centers the logo on the 480 by 800 stage around the point (240, 400).
		logo.y =  400-channelRegion.getRegionHeight() / 2;
		stage.addActor(logo);
		// Wall-clock start for the 1600 ms wait in update.
		startTime =System.currentTimeMillis();
	}

	@Override
	public void update(float delta) {
		if(!transitioned){
			if(Gdx.app.getType() == ApplicationType.Desktop&&Gdx.input.justTouched()){
				switchScreen(new LoadingScreen(this.getScreenListener(),
						new MenuScreen(this.getScreenListener())), FadeOut.$(0.3f));
				transitioned = true;
			}
			// Skipped in the frame the desktop skip fired, so only one change is requested.
			else if(System.currentTimeMillis()-startTime>=1600L){
				
				switch(GameConfig.screenMode){
				case 0:
					break;
				case 1:
					// Mode 1 loads every asset on Android and mode 2 below loads only the
					// achievement set; on other platforms neither loads anything here.
					if(Gdx.app.getType() == ApplicationType.Android)GameAssets.getInstance().loadAll();
					// transition to Main Menu Screen
					switchScreen(
							new LoadingScreen(this.getScreenListener(),
							new MenuScreen(this.getScreenListener())), FadeOut.$(0.3f));
					break;
				case 2:
					
					if(Gdx.app.getType() == ApplicationType.Android)GameAssets.getInstance().loadAchievement();
					// transition to Main Menu Screen
					switchScreen(
							new LoadingScreen(this.getScreenListener(),
							new MenuScreen(this.getScreenListener())), FadeOut.$(0.3f));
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
		// Frees both the atlas and the texture behind the logo region.
		logoAtlas.dispose();
		channelRegion.getTexture().dispose();
	}
	@Override
	public void hide() {

	}

	@Override
	public void show() {
		// Starts fully transparent and fades in over 1.5 seconds.
		stage.getRoot().color.a = 0;
		this.runAction(FadeIn.$(1.5f));
	}

}
