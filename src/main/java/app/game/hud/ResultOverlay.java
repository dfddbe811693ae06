/*
 * Builds and reveals the level-result panel on its own 480 by 800 stage. The constructor only
 * makes the stage and loads the star sound. layout reads the finished PlayScene's kill count,
 * enemy total, time, score and player lives, creates every label, number and star, and adds only
 * the dimmed background and the board. update then adds the rest in timed phases through
 * showPhase, and render draws and advances the stage. layout must run before update so that the
 * actors showPhase adds already exist.
 */
package app.game.hud;

import game.GameConfig;
import game.Globals;
import game.NumberLabel;
import game.PlayScene;
import app.achievement.GameAssets;
import util.MusicPlayer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.FadeIn;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;

public class ResultOverlay {

	private int phase;
	private NumberLabel rankNumber;
	private NumberLabel percentNumber;
	private NumberLabel secondNumber;
	private NumberLabel scoreNumber;
	private Image rankLabel;
	private Image clearLabel;
	private Image killLabel;
	private Image percentLabel;
	private Image bossDownLabel;
	private Image secondLabel;
	private Image scoreLabel;
	private Image continueButton;
	private Image uploadButton;
	private Image[] starBgs;
	private Image[] stars;
	/**
	 * Base height for the rows: the rank row sits here and each other row is placed at a fixed
	 * offset below it.
	 */
	int rankY = 600;
	int percentY = 160;
	int rowGap = 60;
	private Sound starSound;
	public Stage stage;
	PlayScene playScene;
	private int frameCount;
	/**
	 * Frames per reveal step in update; each phase wait is a multiple or a fraction of this value.
	 */
	private int phaseSpeed = 5;

	public ResultOverlay(PlayScene playScene) {
		this.playScene = playScene;
		init();
	}

	/**
	 * Phases 2 to 4 also play the star sound; phase 5 adds the continue button, then all four
	 * empty star slots, then the earned stars over them. Resetting frameCount makes update time
	 * each wait from the start of its phase.
	 */
	private void showPhase(int phase) {
		frameCount = 0;
		this.phase = phase;
		switch (phase) {
		case 1:
			stage.addActor(rankLabel);
			stage.addActor(rankNumber);
			stage.addActor(clearLabel);
			break;
		case 2:
			MusicPlayer.playSfx(starSound);
			stage.addActor(killLabel);
			stage.addActor(percentNumber);
			stage.addActor(percentLabel);
			break;
		case 3:
			MusicPlayer.playSfx(starSound);
			stage.addActor(bossDownLabel);
			stage.addActor(secondNumber);
			stage.addActor(secondLabel);
			break;
		case 4:
			MusicPlayer.playSfx(starSound);
			stage.addActor(scoreLabel);
			stage.addActor(scoreNumber);
			break;
		case 5:
			stage.addActor(continueButton);
			for (int i = 0; i < starBgs.length; i++) {
				stage.addActor(starBgs[i]);
			}
			for (int i = 0; i < stars.length; i++) {
				stage.addActor(stars[i]);
			}
			break;
		}
	}

	private void init() {
		stage = new Stage(
				480,800, true);
		starSound = MusicPlayer.loadSound("star.ogg");
		
	}

	public void layout() {
		AtlasRegion pauseBgRegion = GameAssets.getInstance().pauseBg
				.findRegion("pauseBg");
		AtlasRegion rankDigitsRegion = GameAssets.getInstance().num06
				.findRegion("num06");
		AtlasRegion digitsRegion = GameAssets.getInstance().num07
				.findRegion("num07");
		AtlasRegion boardRegion = GameAssets.getInstance().rankClear
				.findRegion("board");

		Image bg = new Image(pauseBgRegion, Scaling.none, 1, "bg");
		bg.x = 0;
		bg.y =  0;
		// An alpha of 0.7 dims the play scene behind the panel.
		bg.color.a = 0.7f;
		stage.addActor(bg);
		rankNumber = new NumberLabel(rankDigitsRegion, 1,"numFontRank");
		// The English layout uses its own offsets for the rank row.
		if(GameConfig.language.equals("en")){
			rankNumber.x =  236;
			rankNumber.y =  rankY;
		}else{
			rankNumber.x =  245;
			rankNumber.y =  rankY;
		}
		
		
		// The fade is attached now but only advances once phase 1 puts the actor on the stage.
		rankNumber.color.a = 0f;
		rankNumber.action(FadeIn.$(1f));
		rankNumber.setValue(Globals.minLevel);

		percentNumber = new NumberLabel(digitsRegion, 1,"numFontPercent");
		percentNumber.x = 205;
		// 600 - (160 + 60) + 3 = 383, three above the percent label.
		percentNumber.y =  rankY -(percentY+rowGap)+3;
		// Integer percentage of enemies killed, truncated: 17 of 20 gives 85 and 16 of 21 gives
		// 76; an enemyTotal of 0 throws ArithmeticException.
		percentNumber.setValue(playScene.killCount * 100
				/ playScene.enemyTotal);

		secondNumber = new NumberLabel(digitsRegion, 1,"numFontSecond");
		secondNumber.x = 200;
		// 600 - 2 * (60 + 100) - 10 = 270, level with the seconds label.
		secondNumber.y = rankY -(2*(rowGap+100))-10;
		// startTime divided by 1000 and truncated, so 52,900 shows as 52.
		secondNumber.setValue((int) (playScene.startTime / 1000));

		scoreNumber = new NumberLabel(digitsRegion, 1,"numFontScore");
		scoreNumber.x = 210;
		scoreNumber.y =  rankY - 417;
		scoreNumber.setValue(playScene.score);

		Image board = new Image(boardRegion, Scaling.none, 1, "bg");
		board.x = 50;
		board.y =  150;
		stage.addActor(board);
		AtlasRegion rankRegion = GameAssets.getInstance().rankClearLabel
				.findRegion("lableRank");
		rankLabel = new Image(rankRegion, Scaling.none, 1, "lableRank");
		if(GameConfig.language.equals("en")){
			rankLabel.x = 101;
			rankLabel.y =  rankY -5;
		}else{
			rankLabel.x = 115;
			rankLabel.y =  rankY;
		}
		
		rankLabel.color.a = 0f;
		rankLabel.action(FadeIn.$(1f));

		AtlasRegion clearRegion = GameAssets.getInstance().rankClearLabel
				.findRegion("lableClear");
		clearLabel = new Image(clearRegion, Scaling.none, 1, "lableClear");
		if(GameConfig.language.equals("en")){
			clearLabel.x = 251;
			clearLabel.y =  rankY -5;
		}else{
			
			clearLabel.x = 275;
			clearLabel.y =  rankY -10;
		}
		
		clearLabel.color.a = 0f;
		clearLabel.action(FadeIn.$(1f));

		TextureRegion killRegion = GameAssets.getInstance().rankClearLabel
				.findRegion("lableKill");
		killLabel = new Image(killRegion, Scaling.none, 1, "lableKill");
		killLabel.x = 215 - killRegion.getRegionWidth() / 2;
		killLabel.y =  rankY - 175;

		AtlasRegion percentRegion = GameAssets.getInstance().rankClear
				.findRegion("lablePercent");
		percentLabel = new Image(percentRegion, Scaling.none, 1,
				"lablePercent");
		// The percent sign follows the digits: measureWidth of the value shown pushes it right as
		// the number gains digits.
		percentLabel.x = 190 + percentNumber.measureWidth();
		percentLabel.y =  rankY -(percentY+rowGap);

		TextureRegion bossDownRegion = GameAssets.getInstance().rankClearLabel
				.findRegion("lableBossdown");
		bossDownLabel = new Image(bossDownRegion, Scaling.none, 1,
				"lableBossdown");
		bossDownLabel.x = 220 - bossDownRegion.getRegionWidth() / 2;
		bossDownLabel.y =  rankY - 230 - rowGap;

		AtlasRegion secondRegion = GameAssets.getInstance().rankClearLabel
				.findRegion("lableSecond");
		secondLabel = new Image(secondRegion, Scaling.none, 1,
				"lableSecond");
		// The seconds label likewise sits just past the width of the digits.
		secondLabel.x = 200 + secondNumber.measureWidth();
		secondLabel.y =  rankY -2*(rowGap+105);

		TextureRegion scoreRegion = GameAssets.getInstance().rankClearLabel
				.findRegion("lableScore");
		scoreLabel = new Image(scoreRegion, Scaling.none, 1, "lableScore");
		if(GameConfig.language.equals("en")){
			scoreLabel.x = 210 - scoreRegion.getRegionWidth() / 2;
			scoreLabel.y = rankY -377;
		}else{
			scoreLabel.x = 210 - scoreRegion.getRegionWidth() / 2;
			scoreLabel.y =  rankY -386;
		}
		

		// The top star slot is at 435, and slots step down by 50: 435, 385, 335, 285.
		int yOffset = rankY - 165;
		starBgs = new Image[4];

		for (int i = 0; i < 4; i++) {
			AtlasRegion starBgRegion = GameAssets.getInstance().rankClear
					.findRegion("starBg");
			starBgs[i] = new Image(starBgRegion, Scaling.none, 1, "starBg");
			starBgs[i].x = 350;
			starBgs[i].y =  yOffset - i * 50;

		}

		// One star is always given, plus one each for over 80 percent kills, under 45 seconds, and
		// at most one life lost, so there are 1 to 4 stars.
		int starCount = 1;
		
		// Uses the same truncated percentage as the label, so exactly 80 earns nothing and 81
		// earns the star.
		if(playScene.killCount * 100
				/ playScene.enemyTotal > 80){
			starCount ++;
		}
		
		// Uses the same truncated quotient as the label: 44,999 gives 44 and earns the star, while
		// 45,000 does not.
		if(playScene.startTime / 1000 < 45){
			starCount ++;
		}
		if(playScene.player.lives >= Globals.maxLives-1){
			starCount ++;
		}
		
		
		// Earned stars fill the slots from the top down, covering the first starCount backgrounds.
		stars = new Image[starCount];

		for (int i = 0; i < starCount; i++) {
			AtlasRegion starRegion = GameAssets.getInstance().rankClear
					.findRegion("star");
			stars[i] = new Image(starRegion, Scaling.none, 1, "star");
			stars[i].x = 350;
			stars[i].y =  yOffset - i * 50;
		}

		TextureRegion uploadRegion = GameAssets.getInstance().rankClearLabel
				.findRegion("btnUpload");
		uploadButton = new DisabledButton(this, uploadRegion, Scaling.none, 1,"btnUpload");
		uploadButton.x = 120 - uploadRegion.getRegionWidth() / 2;
		uploadButton.y =  50;

		TextureRegion continueRegion = GameAssets.getInstance().rankClearLabel
				.findRegion("btnContinue");
		// Centered at x 240, this button only joins the stage in phase 5.
		continueButton = new ContinueButton(this, continueRegion,
				Scaling.none, 1, "btnContinue");
		continueButton.x = 240 - continueRegion.getRegionWidth() / 2;
		continueButton.y =  50;

		// Phase 0 adds nothing; it only resets the counter so the first row waits from the end of
		// layout.
		showPhase(0);
	}

	public void update() {
		switch (phase) {
		case 0:
			// Phase 0 needs 6 frames from its start, phase 1 needs 21, phases 2 and 3 need 6, and
			// phase 4 needs 3 because 5 / 2 is 2 in integer math; phase 5 has no case and stays.
			if (frameCount > phaseSpeed) {
				showPhase(1);
			}
			break;
		case 1:
			if (frameCount > phaseSpeed * 4) {
				showPhase(2);
			}
			break;
		case 2:
			if (frameCount > phaseSpeed) {
				showPhase(3);
			}
			break;
		case 3:
			if (frameCount > phaseSpeed) {
				showPhase(4);
			}
			break;
		case 4:
			if (frameCount > phaseSpeed / 2) {
				showPhase(5);
			}
			break;
		}
		frameCount++;
	}

	public void render() {
		// Because drawing comes before act, changes made by this frame's actions appear on the
		// next draw.
		stage.draw();
		stage.act(Gdx.graphics.getDeltaTime());
	}
}
