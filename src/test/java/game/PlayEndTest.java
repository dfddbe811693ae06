package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import app.achievement.AchievementScreen;
import app.achievement.LoadingScreen;
import app.achievement.MenuScreen;
import app.game.entity.Unit;
import app.game.hud.EndingScreen;
import app.game.screen.ReviveDialog;
import billing.core.state.GameState;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidAudio;
import com.badlogic.gdx.backends.android.AndroidInput;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Level end, death, revive, game over and achievements during play. */
@RunWith(RobolectricTestRunner.class)
public class PlayEndTest {

	/** Enters the level as the game's buttons do: a LoadingScreen built after its PlayScene. */
	static PlayScene enter(GameHarness h, int level) {
		h.frames(30);
		// The level is chosen through Globals.minLevel, set before either scene is built.
		Globals.minLevel = (byte) level;
		h.game.setScreen(new LoadingScreen(h.game, new PlayScene(h.game)));
		return h.waitFor(PlayScene.class, 5);
	}

	static boolean drawn(String region) {
		return SpriteBatch.drawn.stream().anyMatch(d -> d.startsWith(region + " "));
	}

	static Object input() {
		// The current input processor shows which stage is taking input.
		return ((AndroidInput) Gdx.input).processor;
	}

	static SharedPreferences prefs(GameHarness h, String file) {
		return h.activity.getSharedPreferences(file, 0);
	}

	static AndroidAudio.AndroidMusic music(String name) {
		// Returns the last match in AndroidAudio.musics, or null if the track was never loaded.
		AndroidAudio.AndroidMusic last = null;
		for (AndroidAudio.AndroidMusic m : AndroidAudio.musics) {
			last = m.path.endsWith(name) ? m : last;
		}
		return last;
	}

	static int plays(String sound) {
		// Sums over every loaded instance of the sound.
		return AndroidAudio.sounds.stream().filter(s -> s.path.endsWith(sound)).mapToInt(s -> s.playCount).sum();
	}

	/** Jumps the stage script to the boss, brings it into range with 1 hp and lets the ship's bullets finish it. */
	static void killBoss(GameHarness h, PlayScene ps) {
		ps.frameCount = 539;
		Unit boss = null;
		// Polls up to 20 frames for the boss to show up in enemyGroup2.
		for (int k = 0; k < 20 && boss == null; k++) {
			h.frames(1);
			for (Object o : Globals.enemyGroup2.getActors()) {
				boss = ((Unit) o).boss ? (Unit) o : boss;
			}
		}
		for (int k = 0; k < 60 && !ps.gameOver; k++) {
			// Each frame the boss is pinned above the ship at 1 hp, so the first bullet that
			// reaches it kills it.
			boss.x = ps.player.x;
			boss.y = 600;
			boss.hp = 1;
			h.frames(1);
		}
		assertTrue("boss killed by a bullet", ps.gameOver && boss.hp <= 0);
	}

	static void waitState(GameHarness h, PlayScene ps, int state, int max) {
		for (int k = 0; k < max && ps.state != state; k++) {
			h.frames(1);
		}
		assertEquals(state, ps.state);
	}

	/** Last life lost: after 100 frames the revive countdown takes over. */
	static ReviveDialog loseLastLife(GameHarness h, PlayScene ps) {
		ps.player.lives = 1;
		ps.player.health = 0;
		// 110 frames allow for the 100-frame delay before the revive countdown.
		waitState(h, ps, ps.STATE_REVIVE, 110);
		assertEquals(ps.reviveDialog.countdownStage, input());
		return ps.reviveDialog;
	}

	/** The app goes to the background and comes back: Android pause, then resume. */
	static void leaveAndReturn(GameHarness h) {
		android.app.Instrumentation app = new android.app.Instrumentation();
		app.callActivityOnPause(h.activity);
		app.callActivityOnResume(h.activity);
		h.frames(2);
	}

	/** Lets the countdown tick once a frame (its clock is wall time, 1.2 s a step) until it opens the game-over menu. */
	static void runCountdown(GameHarness h, PlayScene ps) throws Exception {
		java.lang.reflect.Field tick = ReviveDialog.class.getDeclaredField("lastTickTime");
		tick.setAccessible(true);
		for (int k = 0; k < 12 && ps.state == ps.STATE_REVIVE; k++) {
			// Setting the last tick to 0 makes each frame look 1.2 s late, so the countdown steps
			// every frame. Its 10 steps fit within the 12 tries.
			tick.setLong(ps.reviveDialog, 0);
			h.frames(1);
		}
	}

	@Test
	public void bossDeathShowsTheResultBoardPhaseByPhaseAndContinueStartsTheNextLevel() throws Exception {
		GameHarness h = GameHarness.launch();
		PlayScene ps = enter(h, 1);
		h.frames(300);
		int killsBefore = ps.killCount;
		killBoss(h, ps);
		// The score is saved as soon as the boss dies.
		assertEquals(ps.score, prefs(h, ".score").getInt("score", -1));
		h.frames(121);
		assertTrue(music("rankClear.ogg").playing && !music("rankClear.ogg").looping);
		assertFalse(ps.player.controlEnabled);
		waitState(h, ps, ps.STATE_CLEAR, 60);
		assertEquals(ps.clearScreen.stage, input());
		h.key(KeyEvent.KEYCODE_BACK); // no BACK case in CLEAR
		assertEquals(ps.STATE_CLEAR, ps.state);
		assertFalse(h.activity.isFinishing());

		// Each phase adds its rows after the previous ones: rank, kill percent, boss seconds, score, stars + continue.
		int starSounds = plays("star.ogg");
		String[] phases = {"lableRank", "lableKill", "lableBossdown", "lableScore", "btnContinue"};
		List<String> order = new ArrayList<>();
		for (int k = 0; k < 60; k++) {
			h.frames(1);
			for (String p : phases) {
				if (drawn(p) && !order.contains(p)) {
					order.add(p);
				}
			}
		}
		assertEquals(List.of(phases), order);
		assertEquals(3, plays("star.ogg") - starSounds);
		int percent = ps.killCount * 100 / ps.enemyTotal;
		assertTrue(killsBefore > 0 && percent < 100);
		// One num07 digit per character of the percent, all at y 383. For example, 75 gives two
		// entries.
		assertEquals(String.valueOf(percent).length(), SpriteBatch.drawn.stream().filter(d -> d.matches("num07 \\d+,383")).count());
		// One base star, plus one for kills above 80 percent, one for startTime under 45 seconds,
		// and one for ending with at least maxLives - 1 lives.
		int stars = 1 + (percent > 80 ? 1 : 0) + (ps.startTime / 1000 < 45 ? 1 : 0) + (ps.player.lives >= Globals.maxLives - 1 ? 1 : 0);
		assertEquals(stars, SpriteBatch.drawn.stream().filter(d -> d.startsWith("star ")).count());

		h.tap(ps.clearScreen.stage, "btnContinue");
		// Continue saves the next level, 2, as the rank.
		assertEquals(2, prefs(h, ".rank").getInt("rank", -1));
		h.waitFor(LoadingScreen.class, 30);
		PlayScene next = h.waitFor(PlayScene.class, 5);
		assertTrue(next != ps && Globals.minLevel == 2);
	}

	@Test
	public void clearingLevelSixPlaysTheEndingStepsThenTheMenuWithTitleMusic() throws Exception {
		GameHarness h = GameHarness.launch();
		PlayScene ps = enter(h, 6);
		Prefs.saveRank();
		killBoss(h, ps);
		waitState(h, ps, ps.STATE_CLEAR, 200);
		for (int k = 0; k < 60 && !drawn("btnContinue"); k++) {
			h.frames(1);
		}
		h.tap(ps.clearScreen.stage, "btnContinue");
		h.waitFor(EndingScreen.class, 30);
		// After the last level, minLevel goes back to 1 while the rank stays at 6.
		assertEquals(1, Globals.minLevel);
		assertEquals(6, prefs(h, ".rank").getInt("rank", -1));
		assertTrue(music("final.ogg").playing);
		h.key(KeyEvent.KEYCODE_BACK); // the ending has no BACK handler
		assertFalse(h.activity.isFinishing());

		List<String> steps = new ArrayList<>();
		for (int k = 0; k < 1500 && !(h.screen() instanceof MenuScreen); k++) {
			h.frames(1);
			StringBuilder s = new StringBuilder();
			for (String d : SpriteBatch.drawn) {
				String r = d.substring(0, d.indexOf(' '));
				if (r.matches("ending\\d|lableStory\\d|wordGameclear")) {
					s.append(r).append(' ');
				}
			}
			// Records a step only when the set of ending regions drawn differs from the previous
			// frame's.
			if (h.screen() instanceof EndingScreen && (steps.isEmpty() || !steps.get(steps.size() - 1).equals(s.toString()))) {
				steps.add(s.toString());
			}
		}
		assertEquals(List.of("ending1 ", "ending1 lableStory1 ", "ending1 lableStory1 ending2 ", "ending1 lableStory1 ending2 lableStory2 ",
				"ending2 ", "ending2 wordGameclear "), steps);
		h.waitFor(MenuScreen.class, 1);
		assertTrue(music("final.ogg").disposed);
		assertTrue(music("title.ogg").playing && music("title.ogg").looping);
	}

	@Test
	public void lostLivesRespawnShieldedAndTheLastOneRunsTheReviveCountdownIntoGameOver() throws Exception {
		GameHarness h = GameHarness.launch();
		PlayScene ps = enter(h, 3);
		h.frames(40);
		ps.player.health = 0;
		h.frames(1);
		assertEquals(Globals.maxLives - 1, ps.player.lives, 0);
		// The ship respawns low, shielded, at full health, and without control.
		assertTrue(ps.player.shielded && !ps.player.controlEnabled && ps.player.y < 100);
		assertEquals(Globals.maxHealth, ps.player.health, 0);
		h.frames(30);
		assertTrue(ps.player.controlEnabled && ps.player.y == 204);

		int clicks = plays("click1.ogg");
		ReviveDialog revive = loseLastLife(h, ps);
		h.frames(1);
		assertTrue(drawn("countDownTip") && drawn("num04"));
		h.tap(revive.countdownStage, "btnCoin"); // its handler does nothing
		h.key(KeyEvent.KEYCODE_BACK); // no BACK case in REVIVE
		assertEquals(revive.STATE_COUNTDOWN, revive.state);
		assertEquals(ps.STATE_REVIVE, ps.state);
		assertFalse(h.activity.isFinishing());
		runCountdown(h, ps);
		// Each countdown step plays click1.ogg once.
		assertEquals(10, plays("click1.ogg") - clicks);
		assertEquals(ps.STATE_GAME_OVER, ps.state);
		assertEquals(ps.gameOverScreen.pauseStage, input());
		assertTrue(music("gameover.ogg").playing && !music("gameover.ogg").looping);
		h.frames(1);
		assertTrue(drawn("buttonRetry") && drawn("buttonQuit"));
		leaveAndReturn(h); // resuming the app is no free revive
		assertEquals(ps.STATE_GAME_OVER, ps.state);
		assertEquals(0, ps.player.lives, 0);
	}

	@Test
	public void notEnoughCoinsWindowAndTheCoinShopResultsActAsCodedAndAPaidResultRevives() throws Exception {
		GameHarness h = GameHarness.launch();
		PlayScene ps = enter(h, 3);
		ReviveDialog revive = loseLastLife(h, ps);
		revive.setState(revive.STATE_WINDOW); // nothing in the game opens it
		h.frames(1);
		assertTrue(drawn("button-tipwindows") && drawn("label-notenough"));
		h.tap(revive.windowStage, "btnCancel");
		assertEquals(revive.countdownStage, input());
		revive.setState(revive.STATE_WINDOW);
		h.tap(revive.windowStage, "trGetcoin");
		assertEquals(revive.STATE_PANEL, revive.state);
		assertEquals(revive.shopDialog.shopStage, input());

		Intent result = new Intent().putExtra("charging_res", 10001).putExtra("pbid", "46");
		// -1 is Activity.RESULT_OK. The first result's code leaves the countdown running.
		shadowOf(h.activity).callOnActivityResult(334455, -1, result);
		h.frames(1);
		assertEquals(revive.STATE_COUNTDOWN, revive.state);
		assertEquals(-1, GameState.state);
		int coins = plays("pickup_coin.ogg");
		// putExtra replaces charging_res on the same intent; this code resumes play with full
		// lives.
		shadowOf(h.activity).callOnActivityResult(334455, -1, result.putExtra("charging_res", 10000));
		h.frames(1);
		assertEquals(ps.STATE_PLAY, ps.state);
		assertEquals(-1, GameState.state);
		assertEquals(coins + 1, plays("pickup_coin.ogg"));
		assertEquals(Globals.maxLives, ps.player.lives, 0);
		assertEquals(ps.stage, input());
	}

	@Test
	public void gameOverMenuRetryRestartsTheLevelAndQuitDialogCancelsOrLeavesToTheMenu() throws Exception {
		GameHarness h = GameHarness.launch();
		PlayScene ps = enter(h, 3);
		loseLastLife(h, ps);
		runCountdown(h, ps);
		app.game.screen.GameOverMenu over = ps.gameOverScreen;
		h.key(KeyEvent.KEYCODE_BACK); // BACK on the menu opens the quit dialog
		assertEquals(over.STATE_QUIT, over.state);
		assertTrue(drawn("labelReturn") && drawn("buttonOk") && drawn("buttonCancel"));
		// The quit dialog's buttons are tapped by position: Cancel on the right, OK on the left.
		h.tap(470, 60); // Cancel, right
		assertEquals(over.STATE_MENU, over.state);
		assertEquals(over.pauseStage, input());
		ps.score = 777;
		h.tap(over.pauseStage, "btnResume"); // Retry
		h.waitFor(LoadingScreen.class, 30);
		PlayScene again = h.waitFor(PlayScene.class, 5);
		assertTrue(again != ps && Globals.minLevel == 3);
		// Retry saves the score before the level restarts.
		assertEquals(777, prefs(h, ".score").getInt("score", -1));

		loseLastLife(h, again);
		runCountdown(h, again);
		again.score = 900;
		h.tap(again.gameOverScreen.pauseStage, "btnOption"); // Quit
		h.tap(10, 60); // OK, left
		h.waitFor(MenuScreen.class, 1);
		assertEquals(900, prefs(h, ".score").getInt("score", -1));
		assertTrue(music("title.ogg").playing);

		PlayScene third = enter(h, 3);
		loseLastLife(h, third);
		runCountdown(h, third);
		h.key(KeyEvent.KEYCODE_BACK);
		h.key(KeyEvent.KEYCODE_BACK); // BACK on the quit dialog leaves
		h.waitFor(MenuScreen.class, 1);
	}

	@Test
	public void achievementsDuringPlayAreSavedOnceWithTheirBannersAndShowFinishedInTheMenu() throws Exception {
		GameHarness h = GameHarness.launch();
		PlayScene ps = enter(h, 1);
		// A best of 1000 is stored first, so 2500 counts as a new best.
		Prefs.saveScore(1000);
		h.frames(5);
		int sounds = plays("message.mp3");
		ps.score = 2500;
		h.frames(1);
		assertTrue(prefs(h, ".ach").getBoolean("KEY_ACH1", false));
		assertEquals(2500, prefs(h, ".score").getInt("score", -1));
		// each banner comes in from the right with message.mp3 and pushes the ones before it up
		assertTrue(SpriteBatch.drawn.containsAll(List.of("msg-ach1 460,570", "msg-newScore 460,470")));
		assertEquals(sounds + 2, plays("message.mp3"));
		h.frames(1);
		// Banners sit 100 apart in y and slide left 20 per frame.
		assertTrue(SpriteBatch.drawn.containsAll(List.of("msg-ach1 440,570", "msg-newScore 440,470")));
		h.frames(150);
		assertFalse(drawn("msg-ach1") || drawn("msg-newScore"));
		ps.score = 3000;
		h.frames(1);
		assertEquals(2500, prefs(h, ".score").getInt("score", -1)); // a new best is saved once per level
		assertEquals(sounds + 2, plays("message.mp3")); // and achievement 1 is shown once
		ps.score = 25000;
		ps.combo = 1000;
		// Zero idle frames keep the combo from resetting before it is checked.
		ps.comboIdleFrames = 0;
		h.frames(2);
		assertTrue(drawn("msg-ach3") && drawn("msg-ach8"));
		ps.score = 60000;
		h.frames(2);
		assertTrue(drawn("msg-ach7"));
		SharedPreferences ach = prefs(h, ".ach");
		assertEquals(List.of(true, false, true, false, false, false, true, true), List.of(ach.getBoolean("KEY_ACH1", false),
				ach.getBoolean("KEY_ACH2", false), ach.getBoolean("KEY_ACH3", false), ach.getBoolean("KEY_ACH4", false),
				ach.getBoolean("KEY_ACH5", false), ach.getBoolean("KEY_ACH6", false), ach.getBoolean("KEY_ACH7", false),
				ach.getBoolean("KEY_ACH8", false)));

		h.key(KeyEvent.KEYCODE_BACK); // play -> pause menu -> return dialog -> its BACK leaves
		h.key(KeyEvent.KEYCODE_BACK);
		h.key(KeyEvent.KEYCODE_BACK);
		h.waitFor(MenuScreen.class, 1);
		h.frames(25); // the menu takes input once its fade-in ends
		h.tap(h.stage(), "btn4");
		AchievementScreen screen = h.waitFor(AchievementScreen.class, 30);
		h.frames(1);
		// The finished markers are numbered from 0: KEY_ACH1 shows as finished0.
		for (int k : new int[] {0, 2, 6, 7}) {
			assertNotNull("finished" + k, screen.stage.findActor("finished" + k));
		}
		assertNull(screen.stage.findActor("finished1"));
		assertEquals(4, SpriteBatch.drawn.stream().filter(d -> d.startsWith("finished ")).count());
	}
}
