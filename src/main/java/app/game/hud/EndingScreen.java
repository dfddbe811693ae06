package app.game.hud;

import game.BaseGame;
import game.BaseScreen;
import game.Globals;
import app.achievement.GameAssets;
import app.achievement.MenuScreen;
import util.MusicPlayer;
import util.ScreenConfig;

import com.badlogic.gdx.d.a.a.d;
import com.badlogic.gdx.utils.ah;

/**
 * Runs the ending as a chain of steps 0 to 5; frame counts advance steps 0, 2 and 5, and action
 * callbacks advance the rest.
 */
public class EndingScreen extends BaseScreen {

	private com.badlogic.gdx.d.a.b.b_2 imgEnding1;
	private com.badlogic.gdx.d.a.b.b_2 imgEnding2;
	com.badlogic.gdx.d.a.b.b_2 imgLabelStory1;
	com.badlogic.gdx.d.a.b.b_2 imgLabelStory2;
	private com.badlogic.gdx.d.a.b.b_2 imgLabelThanks;
	private int step;
	private int frameCount;

	public EndingScreen(BaseGame game) {
		super(new com.badlogic.gdx.d.a.i(480.0F, 800.0F, true), game, new ScreenConfig());
		this.setCatchBack(true);

	}

	/**
	 * Restarts the title music and goes back to the menu; reached once the thanks label's final
	 * action ends.
	 */
	final void returnToMenu() {
		MusicPlayer.disposeMusic();
		MusicPlayer.playMusic(Globals.titleMusic);
		switchScreen(new MenuScreen(this.getScreenListener()),
				d.c(0.3f));
	}

	@Override
	public void create() {

		com.badlogic.gdx.graphics.g2d.n ending1Region = GameAssets.getInstance().finalBg
				.a("ending1");
		imgEnding1 = new com.badlogic.gdx.d.a.b.b_2(ending1Region, ah.none, 1, "imgEnding1");
		imgEnding1.e_3 = 0;
		imgEnding1.f_2 = 0;

		com.badlogic.gdx.graphics.g2d.n ending2Region = GameAssets.getInstance().finalBg
				.a("ending2");
		imgEnding2 = new com.badlogic.gdx.d.a.b.b_2(ending2Region, ah.none, 1, "imgEnding2");
		imgEnding2.e_3 = 0;
		imgEnding2.f_2 = 0;

		com.badlogic.gdx.graphics.g2d.r story1Region = GameAssets.getInstance().finalLabel
				.a("lableStory1");
		imgLabelStory1 = new com.badlogic.gdx.d.a.b.b_2(story1Region, ah.none, 1,
				"imgLableStory1");
		imgLabelStory1.e_3 = stage.a() / 2 - story1Region.h() / 2;
		imgLabelStory1.f_2 = 120;

		com.badlogic.gdx.graphics.g2d.r story2Region = GameAssets.getInstance().finalLabel
				.a("lableStory2");
		imgLabelStory2 = new com.badlogic.gdx.d.a.b.b_2(story2Region, ah.none, 1,
				"imgLableStory2");
		imgLabelStory2.e_3 = stage.a() / 2 - story2Region.h() / 2;
		imgLabelStory2.f_2 = 120;

		com.badlogic.gdx.graphics.g2d.r thanksRegion = GameAssets.getInstance().finalLabel
				.a("wordGameclear");
		imgLabelThanks = new com.badlogic.gdx.d.a.b.b_2(thanksRegion, ah.none, 1,
				"imgLableThanks");
		imgLabelThanks.e_3 = stage.a() / 2 - thanksRegion.h() / 2;
		imgLabelThanks.f_2 = stage.b() / 2 - thanksRegion.i() / 2 + 30;

		// Step 0 puts the first ending image on the stage; the music is set not to loop so it
		// plays once.
		this.setStep(0);
		MusicPlayer.playMusic("final.ogg");
		MusicPlayer.setLooping(false);
	}

	/**
	 * Resets the frame counter on every step change, so each threshold in update counts from the
	 * step's own start.
	 */
	final void setStep(int step) {
		frameCount = 0;
		this.step = step;
		switch (step) {
		case 0:
			this.stage.a(imgEnding1);
			break;
		case 1:
			// Alpha is zeroed before the fade action is added, so the label starts hidden and
			// fades in over 3 seconds.
			imgLabelStory1.n_2.r_2 = 0f;
			imgLabelStory1.a(com.badlogic.gdx.d.a.a.b_2.c(3f).a(
					new EndingStepOneListener(this)));
			this.stage.a(imgLabelStory1);
			break;
		case 2:
			imgEnding2.n_2.r_2 = 0f;
			imgEnding2.a(com.badlogic.gdx.d.a.a.b_2.c(1f));
			this.stage.a(imgEnding2);
			break;
		case 3:
			imgLabelStory2.n_2.r_2 = 0f;
			imgLabelStory2.a(com.badlogic.gdx.d.a.a.b_2.c(3f).a(
					new EndingStepThreeListener(this)));
			this.stage.a(imgLabelStory2);
			break;
		case 4:
			// Removes everything but the second ending image, which then runs its own 1.2 second
			// action before step 5.
			this.stage.b(imgEnding1);
			this.stage.b(imgLabelStory1);
			this.stage.b(imgLabelStory2);
			imgEnding2.a(d.c(1.2f).a(
					new EndingStepFiveListener(this)));
			break;
		case 5:
			imgLabelThanks.n_2.r_2 = 0f;
			imgLabelThanks.a(com.badlogic.gdx.d.a.a.b_2.c(2f));
			this.stage.a(imgLabelThanks);
			break;
		}
	}

	@Override
	public void update(float dt) {
		// Steps 1, 3 and 4 have no case here; they wait for their listeners to call setStep.
		switch (this.step) {
		case 0:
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
				imgLabelThanks.a(d.c(1).a(
						new EndingRestartListener(this)));
			}
			break;
		}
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
		// Starts the root fully transparent so the 1.5 second action can fade the whole screen in.
		stage.f().n_2.r_2 = 0;
		this.runAction(com.badlogic.gdx.d.a.a.b_2.c(1.5f));
	}
}
