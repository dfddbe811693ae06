/*
 * Plays the game-clear sequence as a six-step state machine. setStep shows or fades the actors for
 * each step. update moves on from steps 0 and 2 after a frame count and schedules the last fade,
 * while action completion listeners move on from the fade-driven steps. Both paths share the step
 * and frameCount fields, and setStep resets frameCount so each wait counts from its own step. The
 * sequence ends in returnToMenu, reached through EndingRestartListener.
 */
package app.game.hud;

import game.BaseGame;
import game.BaseScreen;
import game.Globals;
import app.achievement.GameAssets;
import app.achievement.MenuScreen;
import util.MusicPlayer;
import util.ScreenConfig;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.FadeIn;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;

public class EndingScreen extends BaseScreen {

	private Image imgEnding1;
	private Image imgEnding2;
	Image imgLabelStory1;
	Image imgLabelStory2;
	private Image imgLabelThanks;
	private int step;
	private int frameCount;

	public EndingScreen(BaseGame game) {
		super(new Stage(480.0F, 800.0F, true), game, new ScreenConfig());
		this.setCatchBack(true);

	}

	/**
	 * Disposes the ending track before starting the title music, then fades to a new MenuScreen.
	 */
	final void returnToMenu() {
		MusicPlayer.disposeMusic();
		MusicPlayer.playMusic(Globals.titleMusic);
		switchScreen(new MenuScreen(this.getScreenListener()),
				FadeOut.$(0.3f));
	}

	@Override
	public void create() {

		AtlasRegion ending1Region = GameAssets.getInstance().finalBg
				.findRegion("ending1");
		imgEnding1 = new Image(ending1Region, Scaling.none, 1, "imgEnding1");
		imgEnding1.x = 0;
		imgEnding1.y = 0;

		AtlasRegion ending2Region = GameAssets.getInstance().finalBg
				.findRegion("ending2");
		imgEnding2 = new Image(ending2Region, Scaling.none, 1, "imgEnding2");
		imgEnding2.x = 0;
		imgEnding2.y = 0;

		TextureRegion story1Region = GameAssets.getInstance().finalLabel
				.findRegion("lableStory1");
		imgLabelStory1 = new Image(story1Region, Scaling.none, 1,
				"imgLableStory1");
		// Centers horizontally with half the region width in integer math: a 300 pixel region
		// gives 240 - 150 = 90.
		imgLabelStory1.x = stage.width() / 2 - story1Region.getRegionWidth() / 2;
		imgLabelStory1.y = 120;

		TextureRegion story2Region = GameAssets.getInstance().finalLabel
				.findRegion("lableStory2");
		imgLabelStory2 = new Image(story2Region, Scaling.none, 1,
				"imgLableStory2");
		imgLabelStory2.x = stage.width() / 2 - story2Region.getRegionWidth() / 2;
		imgLabelStory2.y = 120;

		TextureRegion thanksRegion = GameAssets.getInstance().finalLabel
				.findRegion("wordGameclear");
		imgLabelThanks = new Image(thanksRegion, Scaling.none, 1,
				"imgLableThanks");
		imgLabelThanks.x = stage.width() / 2 - thanksRegion.getRegionWidth() / 2;
		// Centered vertically, then raised 30 pixels above the middle.
		imgLabelThanks.y = stage.height() / 2 - thanksRegion.getRegionHeight() / 2 + 30;

		// Step 0 adds only the first background; setStep adds every other actor later.
		this.setStep(0);
		MusicPlayer.playMusic("final.ogg");
		MusicPlayer.setLooping(false);
	}

	final void setStep(int step) {
		frameCount = 0;
		this.step = step;
		switch (step) {
		case 0:
			this.stage.addActor(imgEnding1);
			break;
		case 1:
			// Alpha is zeroed before the actor is added so the label starts invisible and fades up
			// from there.
			imgLabelStory1.color.a = 0f;
			imgLabelStory1.action(FadeIn.$(3f).setCompletionListener(
					new EndingStepOneListener(this)));
			this.stage.addActor(imgLabelStory1);
			break;
		case 2:
			imgEnding2.color.a = 0f;
			imgEnding2.action(FadeIn.$(1f));
			this.stage.addActor(imgEnding2);
			break;
		case 3:
			imgLabelStory2.color.a = 0f;
			imgLabelStory2.action(FadeIn.$(3f).setCompletionListener(
					new EndingStepThreeListener(this)));
			this.stage.addActor(imgLabelStory2);
			break;
		case 4:
			// Step 4 clears the first background and both story labels before fading the second
			// background, so only the thanks label remains for step 5.
			this.stage.removeActor(imgEnding1);
			this.stage.removeActor(imgLabelStory1);
			this.stage.removeActor(imgLabelStory2);
			imgEnding2.action(FadeOut.$(1.2f).setCompletionListener(
					new EndingStepFiveListener(this)));
			break;
		case 5:
			imgLabelThanks.color.a = 0f;
			imgLabelThanks.action(FadeIn.$(2f));
			this.stage.addActor(imgLabelThanks);
			break;
		}
	}

	@Override
	public void update(float dt) {
		// Steps 1, 3 and 4 have no case here; they wait for their listeners to call setStep.
		switch (this.step) {
		case 0:
			// The first check that passes sees frameCount 21, which is the 22nd update after
			// setStep.
			if (frameCount > 20) {
				this.setStep(1);
			}
			break;
		case 2:
			if (frameCount > 20) {
				this.setStep(3);
			}
			break;
		case 5:
			// Adds the closing action and its listener once, on the first frame after 180.
			if (frameCount == 181) {
				imgLabelThanks.action(FadeOut.$(1).setCompletionListener(
						new EndingRestartListener(this)));
			}
			break;
		}
		// Counted after the switch, so a setStep made here resets the count to 0 and the next
		// update sees 1.
		frameCount++;
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void show() {
		MusicPlayer.setLooping(true);
		// Starts the whole stage transparent and fades its root in over 1.5 seconds; music looping
		// is turned on here, while create turns it off.
		stage.getRoot().color.a = 0;
		this.runAction(FadeIn.$(1.5f));
	}
}
