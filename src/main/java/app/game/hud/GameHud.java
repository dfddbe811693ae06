package app.game.hud;

import game.GameConfig;
import game.Globals;
import game.ItemStore;
import game.NumberLabel;
import game.PlayScene;
import game.ProgressImage;
import app.achievement.GameAssets;
import app.render.AnimatedSprite;
import util.Utils;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.d.a.b.c;
import com.badlogic.gdx.d.a.i;
import com.badlogic.gdx.graphics.g2d.h;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

/**
 * Builds the in-game overlay on the scene's stage and refreshes it each frame. Actors are looked
 * up again by name on every refresh, so the names given at creation must stay unique and
 * unchanged.
 */
public class GameHud {

    public i stage;

    r scoreDigitsTexture, lifeDigitsTexture;

    private r boardTexture;
    private r scoreLabelTexture, hpLabelTexture;
    private h hpBarSprite;
    private r bombButtonTexture, timeButtonTexture, scoreButtonTexture, shieldButtonTexture,
            pauseButtonTexture, storeTexture, skipButtonTexture;
    private AnimatedSprite head;
    /**
     * Grey, 40%-alpha tint for item buttons that cannot be used right now (nothing left, or the
     * effect is already running).
     */
    private final float[] disabledColors = new float[]{0.6f, 0.6f, 0.6f, 0.4f};
    /**
     * Corner spots for the four item buttons, indexed bomb, score, time, shield. The count label
     * sits a few pixels inside its button's corner.
     */
    private final int[][] buttonPositions = new int[][]{
            new int[]{5, 10},
            new int[]{5, 140},
            new int[]{395, 10},
            new int[]{395, 140}};

    PlayScene world;

    public GameHud(PlayScene world) {
        this.world = world;
        build();
    }

    private void addBombButton() {
        // The button appears only if the in-run count plus the stored count is above zero. With
        // none it is never created, and later refreshes keep trying to add it.
        if (world.player.bombCharges + ItemStore.bombCount > 0) {
            b_2 btn = new BombButton(this, bombButtonTexture, ah.none, 1, "btnBomb");
            btn.e_3 = buttonPositions[0][0];
            btn.f_2 = buttonPositions[0][1];
            stage.a(btn);

            n digitsRegion = GameAssets.getInstance().num02.a("num02");
            NumberLabel numLabel = new NumberLabel(digitsRegion, 1, "numBombNum");
            numLabel.e_3 = buttonPositions[0][0] + 6;
            numLabel.f_2 = buttonPositions[0][1] + 9;
            stage.a(numLabel);
        }
    }

    private void addScoreButton() {
        if (world.player.missileCharges + ItemStore.bombScore > 0) {
            b_2 btn = new ScoreButton(this, scoreButtonTexture, ah.none, 1, "btnScore");
            btn.e_3 = buttonPositions[1][0];
            btn.f_2 = buttonPositions[1][1];
            stage.a(btn);

            n digitsRegion = GameAssets.getInstance().num02.a("num02");
            NumberLabel numLabel = new NumberLabel(digitsRegion, 1, "numScoreBombNum");
            numLabel.e_3 = buttonPositions[1][0] + 6;
            numLabel.f_2 = buttonPositions[1][1] + 8;
            stage.a(numLabel);
        }
    }

    private void addTimeButton() {
        if (world.player.laserCharges + ItemStore.bombTime > 0) {
            b_2 btn = new TimeButton(this, timeButtonTexture, ah.none, 1, "btnTime");
            btn.e_3 = buttonPositions[2][0];
            btn.f_2 = buttonPositions[2][1];
            stage.a(btn);

            n digitsRegion = GameAssets.getInstance().num02.a("num02");
            NumberLabel numLabel = new NumberLabel(digitsRegion, 1, "numTimeBombNum");
            numLabel.e_3 = buttonPositions[2][0] + 8;
            numLabel.f_2 = buttonPositions[2][1] + 9;
            stage.a(numLabel);
        }
    }

    private void addShieldButton() {
        if (world.player.shieldCharges + ItemStore.shieldCount > 0) {
            b_2 btn = new ShieldButton(this, shieldButtonTexture, ah.none, 1, "btnShield");
            btn.e_3 = buttonPositions[3][0];
            btn.f_2 = buttonPositions[3][1];
            stage.a(btn);

            n digitsRegion = GameAssets.getInstance().num02.a("num02");
            NumberLabel numLabel = new NumberLabel(digitsRegion, 1, "numShieldNum");
            numLabel.e_3 = buttonPositions[3][0] + 8;
            numLabel.f_2 = buttonPositions[3][1] + 9;
            stage.a(numLabel);
        }
    }

    /**
     * Keeps each item button's tint and count in step with the player's stock. When a button is
     * missing it is added instead, so an item gained mid-run makes its button appear on the next
     * refresh.
     */
    private void updateItemButtons() {
        int num;
        NumberLabel numLabel;
        b_2 btn = (b_2) stage.a("btnBomb");
        num = world.player.bombCharges + ItemStore.bombCount;
        if (btn != null) {
            numLabel = (NumberLabel) stage.a("numBombNum");
            numLabel.setValue(num);
            if (num <= 0) {
                // At zero the count is hidden with alpha 0 rather than removed, so the label
                // lookup by name keeps working.
                numLabel.n_2.a(1, 1, 1, 0);
            } else {
                numLabel.n_2.a(1, 1, 1, 0.8f);
            }

            if (num <= 0) {
                btn.n_2.a(disabledColors[0], disabledColors[1], disabledColors[2], disabledColors[3]);
            } else {
                btn.n_2.a(1, 1, 1, 1);
            }
        } else
            addBombButton();

        btn = (b_2) stage.a("btnScore");
        num = world.player.missileCharges + ItemStore.bombScore;
        if (btn != null) {
            numLabel = (NumberLabel) stage.a("numScoreBombNum");
            numLabel.setValue(num);
            if (num <= 0) {
                numLabel.n_2.a(1, 1, 1, 0);
            } else {
                numLabel.n_2.a(1, 1, 1, 0.8f);
            }

            if (num <= 0) {
                btn.n_2.a(disabledColors[0], disabledColors[1], disabledColors[2], disabledColors[3]);
            } else {
                btn.n_2.a(1, 1, 1, 1);
            }
        } else
            addScoreButton();

        btn = (b_2) stage.a("btnTime");
        num = world.player.laserCharges + ItemStore.bombTime;
        if (btn != null) {
            numLabel = (NumberLabel) stage.a("numTimeBombNum");
            numLabel.setValue(num);
            // While time warp runs, the button is greyed out even with stock left, and the count
            // gets the same grey tint.
            if (world.timeWarpActive) {
                if (num <= 0) {
                    btn.n_2.a(disabledColors[0], disabledColors[1], disabledColors[2], disabledColors[3]);
                    numLabel.n_2.a(1, 1, 1, 0);
                } else {
                    btn.n_2.a(disabledColors[0], disabledColors[1], disabledColors[2], disabledColors[3]);
                    numLabel.n_2.a(disabledColors[0], disabledColors[1], disabledColors[2], disabledColors[3]);
                }
            } else {
                if (num <= 0) {
                    btn.n_2.a(disabledColors[0], disabledColors[1], disabledColors[2], disabledColors[3]);
                    numLabel.n_2.a(1, 1, 1, 0);
                } else {
                    btn.n_2.a(1, 1, 1, 1);
                    numLabel.n_2.a(1, 1, 1, 0.8f);
                }
            }
        } else
            addTimeButton();

        btn = (b_2) stage.a("btnShield");
        num = world.player.shieldCharges + ItemStore.shieldCount;
        if (btn != null) {
            numLabel = (NumberLabel) stage.a("numShieldNum");
            numLabel.setValue(num);
            // Same rule as the time button, except the check is the player's active shield.
            if (world.player.shielded) {
                if (num <= 0) {
                    btn.n_2.a(disabledColors[0], disabledColors[1], disabledColors[2], disabledColors[3]);
                    numLabel.n_2.a(1, 1, 1, 0);
                } else {
                    btn.n_2.a(disabledColors[0], disabledColors[1], disabledColors[2], disabledColors[3]);
                    numLabel.n_2.a(disabledColors[0], disabledColors[1], disabledColors[2], disabledColors[3]);
                }
            } else {
                if (num <= 0) {
                    btn.n_2.a(disabledColors[0], disabledColors[1], disabledColors[2], disabledColors[3]);
                    numLabel.n_2.a(1, 1, 1, 0);
                } else {
                    btn.n_2.a(1, 1, 1, 1);
                    numLabel.n_2.a(1, 1, 1, 0.8f);
                }
            }
        } else
            addShieldButton();
    }

    private void updateLifeLabel() {
        NumberLabel lifeLabel = (NumberLabel) stage.a("numFontLife");
        lifeLabel.setValue((int) world.player.lives);
    }

    private void updateHpBar() {
        ProgressImage hpBar = (ProgressImage) stage.a("hpBar");
        // Health is taken as a fraction of the maximum. For example, hp 30 with maxHp 100 gives
        // 0.3.
        hpBar.setProgress(world.player.health / Globals.maxHealth);
    }

    private void updateComboLabel() {
        b_2 comboImage = (b_2) stage.a("combo");
        NumberLabel comboLabel = (NumberLabel) stage.a("numFontHit");
        if (world.combo > 0) {
            comboLabel.d_3 = true;
            comboLabel.setValue(world.combo);
            comboImage.d_3 = true;
            // The "hit" image follows the right edge of the combo digits, overlapping them by 15
            // px. Its position grows as the combo gains digits.
            comboImage.e_3 = comboLabel.measureWidth() + comboLabel.e_3 - 15;
        } else {
            comboLabel.d_3 = false;
            comboImage.d_3 = false;
        }
    }

    private void updateScoreLabel() {
        ((NumberLabel) stage.a("numFontScore")).setValue(world.score);
    }

    /**
     * Animation 0 loops while alive, 1 plays at 40% health or less, and 2 plays once after the
     * last life.
     */
    private void updateHead() {
        AnimatedSprite head = (AnimatedSprite) stage.a("head");
        head.tick();
        if (world.player.lives > 0) {
            if (world.player.health / Globals.maxHealth <= 0.4f) {
                // Unlike the other branches, this one does not stop or check the current animation
                // first; it just sets animation 1 on every refresh.
                head.setSequence(1);
            } else {
                // Restarts the loop only when coming back from another animation, so the idle
                // cycle is not reset every frame.
                if (head.getSequence() != 0) {
                    head.stop();
                    head.setRepeats(-1);
                    head.setSequence(0);
                    head.restart();
                }
            }
        } else {
            if (head.getSequence() != 2) {
                head.stop();
                head.setRepeats(1);
                head.play(5, 0);
                head.setSequence(2);
            }
        }
    }

    private void updateDebugLabels() {
        if (GameConfig.paused) {
            ((c) stage.a("fps")).a("fps: " + com.badlogic.gdx.g.b.f());
            ((c) stage.a("gameIndex")).a("index: " + world.frameCount);
        }
    }

    /**
     * Debug labels are updated before the rest. The item buttons may add actors to the stage, and
     * those then show up in the same frame's draw.
     */
    private void updateHud() {
        updateDebugLabels();
        updateItemButtons();
        updateScoreLabel();
        updateHpBar();
        updateLifeLabel();
        updateComboLabel();
        updateHead();
    }

    /**
     * Runs once from the constructor. The board and item buttons are added to the stage before the
     * labels and head, so those are drawn on top of them.
     */
    public void build() {
        stage = (com.badlogic.gdx.d.a.i) world.stage;
        boardTexture = GameAssets.getInstance().sceneUi.a("board");
        bombButtonTexture = GameAssets.getInstance().sceneUi.a("buttonBomb");
        scoreButtonTexture = GameAssets.getInstance().sceneUi.a("buttonScore");
        timeButtonTexture = GameAssets.getInstance().sceneUi.a("buttonTime");
        shieldButtonTexture = GameAssets.getInstance().sceneUi.a("buttonShield");
        pauseButtonTexture = GameAssets.getInstance().sceneUi.a("buttonPause");
        hpBarSprite = new h(GameAssets.getInstance().sceneUi.a("hpBar"));

        //labels
        scoreLabelTexture = GameAssets.getInstance().menuTipsA.a("label-score");
        hpLabelTexture = GameAssets.getInstance().menuTipsA.a("label-hp");
        storeTexture = GameAssets.getInstance().menuTipsA.a("store");
        skipButtonTexture = GameAssets.getInstance().menuTipsC.a("buttonSkip");
        // Board height is shared through a global and set from the board texture's height, so
        // other code can depend on it only after this point.
        Globals.boardHeight = boardTexture.i();
        Utils.debugLog("GameData.boardHeight="
                + Globals.boardHeight);

        //buttons
        b_2 board = new BoardImage(this, boardTexture, ah.none, 1, "bg");
        board.e_3 = 0;
        // The board is anchored to the top edge: its top aligns with the stage's top.
        board.f_2 = stage.b() - boardTexture.i();
        stage.a(board);

        addBombButton();
        addScoreButton();
        addTimeButton();
        addShieldButton();

        b_2 btnPause = new PauseButton(this, pauseButtonTexture, ah.none, 1, "btnPause");
        btnPause.e_3 = stage.a() - 79;
        btnPause.f_2 = stage.b() - 92 + 30;
        stage.a(btnPause);

        if (Globals.minLevel == 0) {
            // This button is named "btnPause", the same as the pause button. A lookup by that name
            // may return either one.
            b_2 btnSkip = new SkipButton(this, skipButtonTexture, ah.none, 1, "btnPause");
            btnSkip.e_3 = stage.a() - 90;
            btnSkip.f_2 = stage.b() - 150;
            stage.a(btnSkip);
        }

        if (GameConfig.quality == 2 || GameConfig.quality == 3) {
            b_2 btnStore = new StoreButton(this, storeTexture, ah.none, 1, "btnStore");
            btnStore.e_3 = stage.a() - 185;
            btnStore.f_2 = stage.b() - 88;
            stage.a(btnStore);
        }

        b_2 scoreLabelImage = new b_2(scoreLabelTexture, ah.none, 1, "bg");
        scoreLabelImage.e_3 = 92;
        scoreLabelImage.f_2 = stage.b() - 30 - 3;
        stage.a(scoreLabelImage);
        scoreDigitsTexture = GameAssets.getInstance().num08.a("num08");
        NumberLabel fontLabelScore = new NumberLabel(scoreDigitsTexture, 8, "numFontScore");
        fontLabelScore.e_3 = 155;
        fontLabelScore.f_2 = stage.b() - 37;
        fontLabelScore.setValue(world.score);
        stage.a(fontLabelScore);

        b_2 hpLabelImage = new b_2(hpLabelTexture, ah.none, 1, "bg");
        hpLabelImage.e_3 = 93;
        hpLabelImage.f_2 = stage.b() - 100 + 30;
        stage.a(hpLabelImage);

        ProgressImage hpBar = new ProgressImage("hpBar", null, hpBarSprite);
        hpBar.e_3 = 149;
        hpBar.f_2 = stage.b() - 100 + 26;
        stage.a(hpBar);

        // label
        n comboTexture = GameAssets.getInstance().menuTipsB.a("hit");
        b_2 comboImage = new b_2(comboTexture, ah.none, 1, "combo");
        // The combo image starts at a tenth of the stage width and two thirds of its height.
        // updateComboLabel moves it horizontally once the combo starts.
        comboImage.e_3 = stage.a() / 10.0f;
        comboImage.f_2 = stage.b() * 2.0f / 3.0f;
        comboImage.n_2.r_2 = 0.7f;
        stage.a(comboImage);

        n digitsRegion = GameAssets.getInstance().num03.a("num03");
        NumberLabel numComboHit = new NumberLabel(digitsRegion, 8, "numFontHit");
        numComboHit.e_3 = 10;
        numComboHit.f_2 = stage.b() * 2.0f / 3.0f;
        numComboHit.n_2.r_2 = 0.7f;
        stage.a(numComboHit);

        lifeDigitsTexture = GameAssets.getInstance().num09.a("num09");
        NumberLabel fontLabelLife = new NumberLabel(lifeDigitsTexture, 1, "numFontLife");
        fontLabelLife.e_3 = stage.a() - 119;
        fontLabelLife.f_2 = stage.b() - 32;
        fontLabelLife.setValue((int) world.player.lives);
        stage.a(fontLabelLife);

        // The countdown label is created only in this mode. showCountdown looks it up by name and
        // depends on it being there.
        if (Globals.minLevel == 6) {
            NumberLabel numDialogCountdown = new NumberLabel(digitsRegion, 1, "countdown");
            // It starts off-screen at x = -119 until showCountdown moves it into view.
            numDialogCountdown.e_3 = -119;
            numDialogCountdown.f_2 = stage.b() - 100;
            stage.a(numDialogCountdown);
        }

        head = new AnimatedSprite(
                Globals.uiDir, GameAssets.getInstance().head, "head");
        head.e_3 = 55;
        head.f_2 = 760;
        head.pinned = true;
        head.restart();
        stage.a(head);

        if (GameConfig.paused) {
            com.badlogic.gdx.graphics.g2d.a_2 font = new com.badlogic.gdx.graphics.g2d.a_2(
                    com.badlogic.gdx.g.e.b("data/fonts/arial-15.fnt"),
                    Utils.loadRegion("data/fonts/arial-15.png"),
                    false);
            c fps = new c("fps: 0",
                    new com.badlogic.gdx.d.a.b.d(font, com.badlogic.gdx.graphics.b_2.b), "fps");
            fps.e_3 = stage.a() - 200;
            fps.f_2 = fps.h_2 * 2 - 10;
            stage.a(fps);
            c gameIndex = new c("index: 0",
                    new com.badlogic.gdx.d.a.b.d(font, com.badlogic.gdx.graphics.b_2.b), "gameIndex");
            gameIndex.e_3 = stage.a() - 200;
            gameIndex.f_2 = fps.h_2 - 10;
            stage.a(gameIndex);
        }
    }

    /**
     * A negative value parks the label at x = -999, out of sight. Zero or more puts it at (450,
     * 650) showing the value.
     */
    public void showCountdown(int seconds) {
        NumberLabel countdown = (NumberLabel) stage.a("countdown");
        if (seconds < 0) {
            countdown.e_3 = -999;
        } else {
            countdown.e_3 = 450;
        }
        countdown.f_2 = 650;
        countdown.setValue(seconds);
    }

    /**
     * Updates the HUD state first, then runs the stage step, then passes the frame delta, so every
     * draw shows the current values.
     */
    public void refresh() {
        updateHud();
        stage.e();
        stage.a(com.badlogic.gdx.g.b.e());
    }

    /**
     * Only drops the references to the two digit textures; nothing is disposed here.
     */
    public void releaseTextures() {
        scoreDigitsTexture = null;
        lifeDigitsTexture = null;
    }
}
