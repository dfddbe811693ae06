/*
 * Shows the first logo from an atlas in Globals.logoDir. After 1.6 seconds in screenMode 2, it
 * preloads main menu assets on Android and fades to SecondSplashScreen over 1.5 seconds. On
 * desktop a touch jumps straight to the menu behind a LoadingScreen. In any other mode the timer
 * only sets transitioned, after which update stops acting and this screen stays.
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

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.FadeIn;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;

public class SplashScreen extends BaseScreen {
	private long startTime;
	private TextureRegion channelRegion;
	private TextureAtlas logoAtlas;
	boolean transitioned;

	public SplashScreen(BaseGame game) {
		super(new Stage(480.0F, 800.0F, true), game, new ScreenConfig());
		this.setCatchBack(true);
	}

	@Override
	public void create() {
		// Reads the atlas file logo1 from logoDir, with its images taken from the same directory.
		logoAtlas = new TextureAtlas(Gdx.files
				.internal(Globals.logoDir + "logo1"),
				Gdx.files.internal(Globals.logoDir));
		channelRegion = logoAtlas.findRegion("channel");
		Image logo = new Image(channelRegion, Scaling.none, 1,"logo");
		logo.x = 240 - channelRegion.getRegionWidth() / 2;
		logo.y =  400-channelRegion.getRegionHeight() / 2;
		stage.addActor(logo);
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
			// Once 1600 ms have passed, transitioned is set whatever the mode, so this branch runs
			// only once.
			if(System.currentTimeMillis()-startTime>=1600L){
				
				switch(GameConfig.screenMode){
				case 0:
					break;
				case 2:					
					if(Gdx.app.getType() == ApplicationType.Android)GameAssets.getInstance().loadMainMenu();
					switchScreen(new SecondSplashScreen(this.getScreenListener()), FadeOut.$(1.5f));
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
		// Frees both the atlas and the logo's texture.
		logoAtlas.dispose();
		channelRegion.getTexture().dispose();
	}
	@Override
	public void hide() {

	}

	@Override
	public void show() {
		stage.getRoot().color.a = 0;
		this.runAction(FadeIn.$(1.5f));
	}

}
