package app.game.hud;

import game.GameConfig;
import game.Globals;
import game.NumberLabel;
import game.PlayScene;
import app.achievement.GameAssets;
import util.MusicPlayer;

import com.badlogic.gdx.utils.ah;

/**
 * Level result board, revealed phase by phase: rank and clear, kill percent, boss time, score,
 * then the stars and continue button.
 */
public class ResultOverlay {

	private int phase;
	private NumberLabel rankNumber;
	private NumberLabel percentNumber;
	private NumberLabel secondNumber;
	private NumberLabel scoreNumber;
	private com.badlogic.gdx.d.a.b.b_2 rankLabel;
	private com.badlogic.gdx.d.a.b.b_2 clearLabel;
	private com.badlogic.gdx.d.a.b.b_2 killLabel;
	private com.badlogic.gdx.d.a.b.b_2 percentLabel;
	private com.badlogic.gdx.d.a.b.b_2 bossDownLabel;
	private com.badlogic.gdx.d.a.b.b_2 secondLabel;
	private com.badlogic.gdx.d.a.b.b_2 scoreLabel;
	private com.badlogic.gdx.d.a.b.b_2 continueButton;
	private com.badlogic.gdx.d.a.b.b_2 uploadButton;
	private com.badlogic.gdx.d.a.b.b_2[] starBgs;
	private com.badlogic.gdx.d.a.b.b_2[] stars;
	/**
	 * Vertical positions of the rows are measured down from rankY; rowGap is the spacing between
	 * the upper rows.
	 */
	int rankY = 600;
	int percentY = 160;
	int rowGap = 60;
	private com.badlogic.gdx.b.b_2 starSound;
	public com.badlogic.gdx.d.a.i stage;
	PlayScene playScene;
	private int frameCount;
	/**
	 * Frames each phase waits before the next: phase 1 waits 4 times as long, phase 4 only half,
	 * which is 2 with integer division.
	 */
	private int phaseSpeed = 5;

	public ResultOverlay(PlayScene playScene) {
		this.playScene = playScene;
		init();
	}

	/**
	 * Resets the frame counter so each phase's wait starts from when it is shown.
	 */
	private void showPhase(int phase) {
		frameCount = 0;
		this.phase = phase;
		switch (phase) {
		case 1:
			stage.a(rankLabel);
			stage.a(rankNumber);
			stage.a(clearLabel);
			break;
		case 2:
			// Phases 2 to 4 each play the star sound as their row appears.
			MusicPlayer.playSfx(starSound);
			stage.a(killLabel);
			stage.a(percentNumber);
			stage.a(percentLabel);
			break;
		case 3:
			MusicPlayer.playSfx(starSound);
			stage.a(bossDownLabel);
			stage.a(secondNumber);
			stage.a(secondLabel);
			break;
		case 4:
			MusicPlayer.playSfx(starSound);
			stage.a(scoreLabel);
			stage.a(scoreNumber);
			break;
		case 5:
			stage.a(continueButton);
			// Star backgrounds go in before the stars so the stars draw on top.
			for (int i = 0; i < starBgs.length; i++) {
				stage.a(starBgs[i]);
			}
			for (int i = 0; i < stars.length; i++) {
				stage.a(stars[i]);
			}
			break;
		}
	}

	private void init() {
		stage = new com.badlogic.gdx.d.a.i(
				480,800, true);
		starSound = MusicPlayer.loadSound("star.ogg");
		
	}

	/**
	 * Builds every element; the scene's counts and time must already be final, and hitCount must
	 * not be zero because it divides.
	 */
	public void layout() {
		com.badlogic.gdx.graphics.g2d.n pauseBgRegion = GameAssets.getInstance().pauseBg
				.a("pauseBg");
		com.badlogic.gdx.graphics.g2d.n rankDigitsRegion = GameAssets.getInstance().num06
				.a("num06");
		com.badlogic.gdx.graphics.g2d.n digitsRegion = GameAssets.getInstance().num07
				.a("num07");
		com.badlogic.gdx.graphics.g2d.n boardRegion = GameAssets.getInstance().rankClear
				.a("board");

		com.badlogic.gdx.d.a.b.b_2 bg = new com.badlogic.gdx.d.a.b.b_2(pauseBgRegion, ah.none, 1, "bg");
		bg.e_3 = 0;
		bg.f_2 =  0;
		// Dims the background to 70 percent so the game behind stays faintly visible.
		bg.n_2.r_2 = 0.7f;
		stage.a(bg);
		rankNumber = new NumberLabel(rankDigitsRegion, 1,"numFontRank");
		// English text is a different width, so the rank number, labels and score label use other
		// offsets.
		if(GameConfig.language.equals("en")){
			rankNumber.e_3 =  236;
			rankNumber.f_2 =  rankY;
		}else{
			rankNumber.e_3 =  245;
			rankNumber.f_2 =  rankY;
		}
		
		
		// Starts hidden and fades in over one second once added in phase 1.
		rankNumber.n_2.r_2 = 0f;
		rankNumber.a(com.badlogic.gdx.d.a.a.b_2.c(1f));
		rankNumber.setValue(Globals.minLevel);

		percentNumber = new NumberLabel(digitsRegion, 1,"numFontPercent");
		percentNumber.e_3 = 205;
		// With rankY 600, percentY 160 and rowGap 60 this is 600 minus 220 plus 3, which is 383.
		percentNumber.f_2 =  rankY -(percentY+rowGap)+3;
		// Integer percent of kills to hits, rounded down: 37 kills of 50 hits gives 74.
		percentNumber.setValue(playScene.killCount * 100
				/ playScene.enemyTotal);

		secondNumber = new NumberLabel(digitsRegion, 1,"numFontSecond");
		secondNumber.e_3 = 200;
		// 600 minus 2 times 160 minus 10 gives y 270.
		secondNumber.f_2 = rankY -(2*(rowGap+100))-10;
		// startTime is shown in whole seconds; 47999 milliseconds shows 47.
		secondNumber.setValue((int) (playScene.startTime / 1000));

		scoreNumber = new NumberLabel(digitsRegion, 1,"numFontScore");
		scoreNumber.e_3 = 210;
		scoreNumber.f_2 =  rankY - 417;
		scoreNumber.setValue(playScene.score);

		com.badlogic.gdx.d.a.b.b_2 board = new com.badlogic.gdx.d.a.b.b_2(boardRegion, ah.none, 1, "bg");
		board.e_3 = 50;
		board.f_2 =  150;
		stage.a(board);
		com.badlogic.gdx.graphics.g2d.n rankRegion = GameAssets.getInstance().rankClearLabel
				.a("lableRank");
		rankLabel = new com.badlogic.gdx.d.a.b.b_2(rankRegion, ah.none, 1, "lableRank");
		if(GameConfig.language.equals("en")){
			rankLabel.e_3 = 101;
			rankLabel.f_2 =  rankY -5;
		}else{
			rankLabel.e_3 = 115;
			rankLabel.f_2 =  rankY;
		}
		
		rankLabel.n_2.r_2 = 0f;
		rankLabel.a(com.badlogic.gdx.d.a.a.b_2.c(1f));

		com.badlogic.gdx.graphics.g2d.n clearRegion = GameAssets.getInstance().rankClearLabel
				.a("lableClear");
		clearLabel = new com.badlogic.gdx.d.a.b.b_2(clearRegion, ah.none, 1, "lableClear");
		if(GameConfig.language.equals("en")){
			clearLabel.e_3 = 251;
			clearLabel.f_2 =  rankY -5;
		}else{
			
			clearLabel.e_3 = 275;
			clearLabel.f_2 =  rankY -10;
		}
		
		clearLabel.n_2.r_2 = 0f;
		clearLabel.a(com.badlogic.gdx.d.a.a.b_2.c(1f));

		com.badlogic.gdx.graphics.g2d.r killRegion = GameAssets.getInstance().rankClearLabel
				.a("lableKill");
		killLabel = new com.badlogic.gdx.d.a.b.b_2(killRegion, ah.none, 1, "lableKill");
		killLabel.e_3 = 215 - killRegion.h() / 2;
		killLabel.f_2 =  rankY - 175;

		com.badlogic.gdx.graphics.g2d.n percentRegion = GameAssets.getInstance().rankClear
				.a("lablePercent");
		percentLabel = new com.badlogic.gdx.d.a.b.b_2(percentRegion, ah.none, 1,
				"lablePercent");
		// The percent sign sits after the number, so its x grows with the number's measured width.
		percentLabel.e_3 = 190 + percentNumber.measureWidth();
		percentLabel.f_2 =  rankY -(percentY+rowGap);

		com.badlogic.gdx.graphics.g2d.r bossDownRegion = GameAssets.getInstance().rankClearLabel
				.a("lableBossdown");
		bossDownLabel = new com.badlogic.gdx.d.a.b.b_2(bossDownRegion, ah.none, 1,
				"lableBossdown");
		bossDownLabel.e_3 = 220 - bossDownRegion.h() / 2;
		bossDownLabel.f_2 =  rankY - 230 - rowGap;

		com.badlogic.gdx.graphics.g2d.n secondRegion = GameAssets.getInstance().rankClearLabel
				.a("lableSecond");
		secondLabel = new com.badlogic.gdx.d.a.b.b_2(secondRegion, ah.none, 1,
				"lableSecond");
		// The seconds label follows the number's measured width in the same way.
		secondLabel.e_3 = 200 + secondNumber.measureWidth();
		secondLabel.f_2 =  rankY -2*(rowGap+105);

		com.badlogic.gdx.graphics.g2d.r scoreRegion = GameAssets.getInstance().rankClearLabel
				.a("lableScore");
		scoreLabel = new com.badlogic.gdx.d.a.b.b_2(scoreRegion, ah.none, 1, "lableScore");
		if(GameConfig.language.equals("en")){
			scoreLabel.e_3 = 210 - scoreRegion.h() / 2;
			scoreLabel.f_2 = rankY -377;
		}else{
			scoreLabel.e_3 = 210 - scoreRegion.h() / 2;
			scoreLabel.f_2 =  rankY -386;
		}
		

		int yOffset = rankY - 165;
		starBgs = new com.badlogic.gdx.d.a.b.b_2[4];

		for (int i = 0; i < 4; i++) {
			com.badlogic.gdx.graphics.g2d.n starBgRegion = GameAssets.getInstance().rankClear
					.a("starBg");
			starBgs[i] = new com.badlogic.gdx.d.a.b.b_2(starBgRegion, ah.none, 1, "starBg");
			starBgs[i].e_3 = 350;
			// Four slots 50 pixels apart from y 435 down to 285; earned stars fill them from the
			// top.
			starBgs[i].f_2 =  yOffset - i * 50;

		}

		// One star is always given, plus one each for over 80 percent kills, under 45 seconds, and
		// at most one life lost, so there are 1 to 4 stars.
		int starCount = 1;
		
		if(playScene.killCount * 100
				/ playScene.enemyTotal > 80){
			starCount ++;
		}
		
		if(playScene.startTime / 1000 < 45){
			starCount ++;
		}
		if(playScene.player.lives >= Globals.maxLives-1){
			starCount ++;
		}
		
		
		stars = new com.badlogic.gdx.d.a.b.b_2[starCount];

		for (int i = 0; i < starCount; i++) {
			com.badlogic.gdx.graphics.g2d.n starRegion = GameAssets.getInstance().rankClear
					.a("star");
			stars[i] = new com.badlogic.gdx.d.a.b.b_2(starRegion, ah.none, 1, "star");
			stars[i].e_3 = 350;
			stars[i].f_2 =  yOffset - i * 50;
		}

		com.badlogic.gdx.graphics.g2d.r uploadRegion = GameAssets.getInstance().rankClearLabel
				.a("btnUpload");
		// The upload button is built and placed but never added to any phase.
		uploadButton = new DisabledButton(this, uploadRegion, ah.none, 1,"btnUpload");
		uploadButton.e_3 = 120 - uploadRegion.h() / 2;
		uploadButton.f_2 =  50;

		com.badlogic.gdx.graphics.g2d.r continueRegion = GameAssets.getInstance().rankClearLabel
				.a("btnContinue");
		continueButton = new ContinueButton(this, continueRegion,
				ah.none, 1, "btnContinue");
		continueButton.e_3 = 240 - continueRegion.h() / 2;
		continueButton.f_2 =  50;

		// Phase 0 shows nothing new; update starts the reveal after phaseSpeed frames.
		showPhase(0);
	}

	public void update() {
		switch (phase) {
		case 0:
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

	/**
	 * Runs the stage's per-frame update with the frame delta, then draws.
	 */
	public void render() {
		stage.e();
		stage.a(com.badlogic.gdx.g.b.e());
	}
}
