/*
 * Builds the in-game HUD once and refreshes it every frame, on the PlayScene's own stage. It shows
 * the board, four item buttons with charge counters, pause, skip and store buttons, score, HP bar,
 * lives, a combo counter, an animated head and optional debug labels. build places each actor
 * under a name, and the update methods find them again through stage.findActor, so those names tie
 * the two halves together. refresh is the per-frame entry point: it copies world state into the
 * actors, then draws and acts the stage. The button classes reach the scene through the
 * package-visible world field.
 */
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

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Scaling;

public class GameHud {

    /**
     * The same Stage object as world.stage, assigned in build; the HUD adds its actors to the
     * scene's stage rather than owning one.
     */
    public Stage stage;

    /**
     * Digit strips for the score and lives counters; releaseTextures sets both to null.
     */
    TextureRegion scoreDigitsTexture, lifeDigitsTexture;

    private TextureRegion boardTexture;
    private TextureRegion scoreLabelTexture, hpLabelTexture;
    private Sprite hpBarSprite;
    private TextureRegion bombButtonTexture, timeButtonTexture, scoreButtonTexture, shieldButtonTexture,
            pauseButtonTexture, storeTexture, skipButtonTexture;
    /**
     * Assigned in build, but updateHead looks the actor up by the name "head" rather than using
     * this field.
     */
    private AnimatedSprite head;
    /**
     * RGBA tint for an unusable button: 60% grey at 40% alpha. It is also applied to a counter
     * while a time warp or shield is active.
     */
    private final float[] disabledColors = new float[]{0.6f, 0.6f, 0.6f, 0.4f};
    /**
     * Slots for the bomb, score, time and shield buttons, in that order: two at x 5 and two at x
     * 395, each pair at y 10 and 140. Each counter sits 6 to 8 right and 8 or 9 up from its
     * button.
     */
    private final int[][] buttonPositions = new int[][]{
            new int[]{5, 10},
            new int[]{5, 140},
            new int[]{395, 10},
            new int[]{395, 140}};

    /**
     * Scene whose player, score, combo and stage the HUD mirrors; the button classes call into it
     * through this field.
     */
    PlayScene world;

    /**
     * Builds at once, so world.stage, world.player and the GameAssets regions must already exist
     * when the HUD is created.
     */
    public GameHud(PlayScene world) {
        this.world = world;
        build();
    }

    /**
     * Adds the button and its counter only if the player's charges plus the stored count is
     * positive. Otherwise updateItemButtons retries every frame until it is. The counter's value
     * is first set by the next updateItemButtons call.
     */
    private void addBombButton() {
        if (world.player.bombCharges + ItemStore.bombCount > 0) {
            Image btn = new BombButton(this, bombButtonTexture, Scaling.none, 1, "btnBomb");
            btn.x = buttonPositions[0][0];
            btn.y = buttonPositions[0][1];
            stage.addActor(btn);

            AtlasRegion digitsRegion = GameAssets.getInstance().num02.findRegion("num02");
            NumberLabel numLabel = new NumberLabel(digitsRegion, 1, "numBombNum");
            numLabel.x = buttonPositions[0][0] + 6;
            numLabel.y = buttonPositions[0][1] + 9;
            stage.addActor(numLabel);
        }
    }

    /**
     * Same pattern as addBombButton for the score slot, counted from missileCharges plus
     * ItemStore.bombScore.
     */
    private void addScoreButton() {
        if (world.player.missileCharges + ItemStore.bombScore > 0) {
            Image btn = new ScoreButton(this, scoreButtonTexture, Scaling.none, 1, "btnScore");
            btn.x = buttonPositions[1][0];
            btn.y = buttonPositions[1][1];
            stage.addActor(btn);

            AtlasRegion digitsRegion = GameAssets.getInstance().num02.findRegion("num02");
            NumberLabel numLabel = new NumberLabel(digitsRegion, 1, "numScoreBombNum");
            numLabel.x = buttonPositions[1][0] + 6;
            numLabel.y = buttonPositions[1][1] + 8;
            stage.addActor(numLabel);
        }
    }

    /**
     * Time slot, counted from laserCharges plus ItemStore.bombTime.
     */
    private void addTimeButton() {
        if (world.player.laserCharges + ItemStore.bombTime > 0) {
            Image btn = new TimeButton(this, timeButtonTexture, Scaling.none, 1, "btnTime");
            btn.x = buttonPositions[2][0];
            btn.y = buttonPositions[2][1];
            stage.addActor(btn);

            AtlasRegion digitsRegion = GameAssets.getInstance().num02.findRegion("num02");
            NumberLabel numLabel = new NumberLabel(digitsRegion, 1, "numTimeBombNum");
            numLabel.x = buttonPositions[2][0] + 8;
            numLabel.y = buttonPositions[2][1] + 9;
            stage.addActor(numLabel);
        }
    }

    /**
     * Shield slot, counted from shieldCharges plus ItemStore.shieldCount.
     */
    private void addShieldButton() {
        if (world.player.shieldCharges + ItemStore.shieldCount > 0) {
            Image btn = new ShieldButton(this, shieldButtonTexture, Scaling.none, 1, "btnShield");
            btn.x = buttonPositions[3][0];
            btn.y = buttonPositions[3][1];
            stage.addActor(btn);

            AtlasRegion digitsRegion = GameAssets.getInstance().num02.findRegion("num02");
            NumberLabel numLabel = new NumberLabel(digitsRegion, 1, "numShieldNum");
            numLabel.x = buttonPositions[3][0] + 8;
            numLabel.y = buttonPositions[3][1] + 9;
            stage.addActor(numLabel);
        }
    }

    /**
     * For each slot, an existing button gets its tint and counter from charges plus stock, and a
     * missing one is offered again to its add method. Buttons are never removed, so after stock
     * runs out a button stays greyed with its counter at alpha 0. Each counter lookup relies on
     * the add method having added the label together with its button.
     */
    private void updateItemButtons() {
        int num;
        NumberLabel numLabel;
        Image btn = (Image) stage.findActor("btnBomb");
        num = world.player.bombCharges + ItemStore.bombCount;
        if (btn != null) {
            numLabel = (NumberLabel) stage.findActor("numBombNum");
            numLabel.setValue(num);
            if (num <= 0) {
                numLabel.color.set(1, 1, 1, 0);
            } else {
                numLabel.color.set(1, 1, 1, 0.8f);
            }

            if (num <= 0) {
                btn.color.set(disabledColors[0], disabledColors[1], disabledColors[2], disabledColors[3]);
            } else {
                btn.color.set(1, 1, 1, 1);
            }
        } else
            addBombButton();

        btn = (Image) stage.findActor("btnScore");
        num = world.player.missileCharges + ItemStore.bombScore;
        if (btn != null) {
            numLabel = (NumberLabel) stage.findActor("numScoreBombNum");
            numLabel.setValue(num);
            if (num <= 0) {
                numLabel.color.set(1, 1, 1, 0);
            } else {
                numLabel.color.set(1, 1, 1, 0.8f);
            }

            if (num <= 0) {
                btn.color.set(disabledColors[0], disabledColors[1], disabledColors[2], disabledColors[3]);
            } else {
                btn.color.set(1, 1, 1, 1);
            }
        } else
            addScoreButton();

        btn = (Image) stage.findActor("btnTime");
        num = world.player.laserCharges + ItemStore.bombTime;
        if (btn != null) {
            numLabel = (NumberLabel) stage.findActor("numTimeBombNum");
            numLabel.setValue(num);
            // While a time warp runs, the button is greyed even with charges left and the counter
            // takes the grey tint. With no charges the counter is transparent, as in the normal
            // case.
            if (world.timeWarpActive) {
                if (num <= 0) {
                    btn.color.set(disabledColors[0], disabledColors[1], disabledColors[2], disabledColors[3]);
                    numLabel.color.set(1, 1, 1, 0);
                } else {
                    btn.color.set(disabledColors[0], disabledColors[1], disabledColors[2], disabledColors[3]);
                    numLabel.color.set(disabledColors[0], disabledColors[1], disabledColors[2], disabledColors[3]);
                }
            } else {
                if (num <= 0) {
                    btn.color.set(disabledColors[0], disabledColors[1], disabledColors[2], disabledColors[3]);
                    numLabel.color.set(1, 1, 1, 0);
                } else {
                    btn.color.set(1, 1, 1, 1);
                    numLabel.color.set(1, 1, 1, 0.8f);
                }
            }
        } else
            addTimeButton();

        btn = (Image) stage.findActor("btnShield");
        num = world.player.shieldCharges + ItemStore.shieldCount;
        if (btn != null) {
            numLabel = (NumberLabel) stage.findActor("numShieldNum");
            numLabel.setValue(num);
            // Same rules as the time slot, keyed on the player's shield being up.
            if (world.player.shielded) {
                if (num <= 0) {
                    btn.color.set(disabledColors[0], disabledColors[1], disabledColors[2], disabledColors[3]);
                    numLabel.color.set(1, 1, 1, 0);
                } else {
                    btn.color.set(disabledColors[0], disabledColors[1], disabledColors[2], disabledColors[3]);
                    numLabel.color.set(disabledColors[0], disabledColors[1], disabledColors[2], disabledColors[3]);
                }
            } else {
                if (num <= 0) {
                    btn.color.set(disabledColors[0], disabledColors[1], disabledColors[2], disabledColors[3]);
                    numLabel.color.set(1, 1, 1, 0);
                } else {
                    btn.color.set(1, 1, 1, 1);
                    numLabel.color.set(1, 1, 1, 0.8f);
                }
            }
        } else
            addShieldButton();
    }

    private void updateLifeLabel() {
        NumberLabel lifeLabel = (NumberLabel) stage.findActor("numFontLife");
        lifeLabel.setValue((int) world.player.lives);
    }

    private void updateHpBar() {
        ProgressImage hpBar = (ProgressImage) stage.findActor("hpBar");
        hpBar.setProgress(world.player.health / Globals.maxHealth);
    }

    /**
     * Shows the digits and the "hit" image only while combo is positive, and hides both at zero.
     */
    private void updateComboLabel() {
        Image comboImage = (Image) stage.findActor("combo");
        NumberLabel comboLabel = (NumberLabel) stage.findActor("numFontHit");
        if (world.combo > 0) {
            comboLabel.visible = true;
            comboLabel.setValue(world.combo);
            comboImage.visible = true;
            // Puts the image just after the digits, overlapping them by 15. For example, a label
            // at x 10 with digits 60 wide puts the image at 55.
            comboImage.x = comboLabel.measureWidth() + comboLabel.x - 15;
        } else {
            comboLabel.visible = false;
            comboImage.visible = false;
        }
    }

    private void updateScoreLabel() {
        ((NumberLabel) stage.findActor("numFontScore")).setValue(world.score);
    }

    /**
     * Picks the portrait animation from the player's state. Sequence 1 plays while the health
     * ratio is at or below 0.4, looping sequence 0 plays otherwise, and sequence 2 plays once
     * lives reach zero. tick runs first on every call.
     */
    private void updateHead() {
        AnimatedSprite head = (AnimatedSprite) stage.findActor("head");
        head.tick();
        if (world.player.lives > 0) {
            if (world.player.health / Globals.maxHealth <= 0.4f) {
                head.setSequence(1);
            } else {
                // Resets only when switching back to idle, so the loop is not restarted every
                // frame.
                if (head.getSequence() != 0) {
                    head.stop();
                    head.setRepeats(-1);
                    head.setSequence(0);
                    head.restart();
                }
            }
        } else {
            // The guard keeps the one-shot death animation from restarting every frame after lives
            // reach zero.
            if (head.getSequence() != 2) {
                head.stop();
                head.setRepeats(1);
                head.play(5, 0);
                head.setSequence(2);
            }
        }
    }

    /**
     * Runs under the same GameConfig.paused flag that made build create the fps and gameIndex
     * labels, because they exist only then.
     */
    private void updateDebugLabels() {
        if (GameConfig.paused) {
            ((Label) stage.findActor("fps")).setText("fps: " + Gdx.graphics.getFramesPerSecond());
            ((Label) stage.findActor("gameIndex")).setText("index: " + world.frameCount);
        }
    }

    /**
     * Called once per frame from refresh. Each step reads world state and touches its own named
     * actors, so the steps do not depend on one another's order.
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
     * Calling it again would add a second set of actors under the same names.
     */
    public void build() {
        stage = world.stage;
        boardTexture = GameAssets.getInstance().sceneUi.findRegion("board");
        bombButtonTexture = GameAssets.getInstance().sceneUi.findRegion("buttonBomb");
        scoreButtonTexture = GameAssets.getInstance().sceneUi.findRegion("buttonScore");
        timeButtonTexture = GameAssets.getInstance().sceneUi.findRegion("buttonTime");
        shieldButtonTexture = GameAssets.getInstance().sceneUi.findRegion("buttonShield");
        pauseButtonTexture = GameAssets.getInstance().sceneUi.findRegion("buttonPause");
        hpBarSprite = new Sprite(GameAssets.getInstance().sceneUi.findRegion("hpBar"));

        //labels
        scoreLabelTexture = GameAssets.getInstance().menuTipsA.findRegion("label-score");
        hpLabelTexture = GameAssets.getInstance().menuTipsA.findRegion("label-hp");
        storeTexture = GameAssets.getInstance().menuTipsA.findRegion("store");
        skipButtonTexture = GameAssets.getInstance().menuTipsC.findRegion("buttonSkip");
        // Stores the board's pixel height in a global where other code can read it.
        Globals.boardHeight = boardTexture.getRegionHeight();
        Utils.debugLog("GameData.boardHeight="
                + Globals.boardHeight);

        //buttons
        Image board = new BoardImage(this, boardTexture, Scaling.none, 1, "bg");
        board.x = 0;
        // Anchors the board to the top edge, with its bottom one board height below the top of the
        // stage.
        board.y = stage.height() - boardTexture.getRegionHeight();
        stage.addActor(board);

        // Each call may add nothing if that item has no charges; updateItemButtons adds it later.
        addBombButton();
        addScoreButton();
        addTimeButton();
        addShieldButton();

        Image btnPause = new PauseButton(this, pauseButtonTexture, Scaling.none, 1, "btnPause");
        btnPause.x = stage.width() - 79;
        // 79 from the right edge and 62 (92 - 30) below the top.
        btnPause.y = stage.height() - 92 + 30;
        stage.addActor(btnPause);

        // The skip button appears only at minLevel 0, the same level at which the item buttons
        // ignore presses.
        if (Globals.minLevel == 0) {
            Image btnSkip = new SkipButton(this, skipButtonTexture, Scaling.none, 1, "btnPause");
            btnSkip.x = stage.width() - 90;
            btnSkip.y = stage.height() - 150;
            stage.addActor(btnSkip);
        }

        // Store button only at quality 2 or 3, 185 from the right and 88 below the top.
        if (GameConfig.quality == 2 || GameConfig.quality == 3) {
            Image btnStore = new StoreButton(this, storeTexture, Scaling.none, 1, "btnStore");
            btnStore.x = stage.width() - 185;
            btnStore.y = stage.height() - 88;
            stage.addActor(btnStore);
        }

        Image scoreLabelImage = new Image(scoreLabelTexture, Scaling.none, 1, "bg");
        scoreLabelImage.x = 92;
        scoreLabelImage.y = stage.height() - 30 - 3;
        stage.addActor(scoreLabelImage);
        scoreDigitsTexture = GameAssets.getInstance().num08.findRegion("num08");
        NumberLabel fontLabelScore = new NumberLabel(scoreDigitsTexture, 8, "numFontScore");
        fontLabelScore.x = 155;
        fontLabelScore.y = stage.height() - 37;
        // Seeded with the current score so it is correct before the first refresh.
        fontLabelScore.setValue(world.score);
        stage.addActor(fontLabelScore);

        Image hpLabelImage = new Image(hpLabelTexture, Scaling.none, 1, "bg");
        hpLabelImage.x = 93;
        hpLabelImage.y = stage.height() - 100 + 30;
        stage.addActor(hpLabelImage);

        // updateHpBar sets this bar's progress on every refresh from health over
        // Globals.maxHealth.
        ProgressImage hpBar = new ProgressImage("hpBar", null, hpBarSprite);
        hpBar.x = 149;
        hpBar.y = stage.height() - 100 + 26;
        stage.addActor(hpBar);

        // label
        AtlasRegion comboTexture = GameAssets.getInstance().menuTipsB.findRegion("hit");
        Image comboImage = new Image(comboTexture, Scaling.none, 1, "combo");
        // updateComboLabel replaces this x whenever combo is positive. Both combo actors start two
        // thirds up the stage at 70% opacity.
        comboImage.x = stage.width() / 10.0f;
        comboImage.y = stage.height() * 2.0f / 3.0f;
        comboImage.color.a = 0.7f;
        stage.addActor(comboImage);

        AtlasRegion digitsRegion = GameAssets.getInstance().num03.findRegion("num03");
        NumberLabel numComboHit = new NumberLabel(digitsRegion, 8, "numFontHit");
        numComboHit.x = 10;
        numComboHit.y = stage.height() * 2.0f / 3.0f;
        numComboHit.color.a = 0.7f;
        // Left visible here; the first refresh hides it while combo is 0.
        stage.addActor(numComboHit);

        lifeDigitsTexture = GameAssets.getInstance().num09.findRegion("num09");
        NumberLabel fontLabelLife = new NumberLabel(lifeDigitsTexture, 1, "numFontLife");
        fontLabelLife.x = stage.width() - 119;
        fontLabelLife.y = stage.height() - 32;
        // Seeded with the current lives so the counter is correct before the first refresh.
        fontLabelLife.setValue((int) world.player.lives);
        stage.addActor(fontLabelLife);

        // The countdown label exists only at minLevel 6, so showCountdown needs that level. It
        // starts at x -119, off the left edge, until showCountdown moves it.
        if (Globals.minLevel == 6) {
            NumberLabel numDialogCountdown = new NumberLabel(digitsRegion, 1, "countdown");
            numDialogCountdown.x = -119;
            numDialogCountdown.y = stage.height() - 100;
            stage.addActor(numDialogCountdown);
        }

        head = new AnimatedSprite(
                Globals.uiDir, GameAssets.getInstance().head, "head");
        head.x = 55;
        // A fixed y, unlike the other top-row actors, which are placed relative to stage height.
        head.y = 760;
        head.pinned = true;
        head.restart();
        stage.addActor(head);

        // The debug font and labels are created only when GameConfig.paused is set. fps sits above
        // gameIndex, and both are 200 from the right edge.
        if (GameConfig.paused) {
            BitmapFont font = new BitmapFont(
                    Gdx.files.internal("data/fonts/arial-15.fnt"),
                    Utils.loadRegion("data/fonts/arial-15.png"),
                    false);
            Label fps = new Label("fps: 0",
                    new LabelStyle(font, Color.WHITE), "fps");
            fps.x = stage.width() - 200;
            fps.y = fps.height * 2 - 10;
            stage.addActor(fps);
            Label gameIndex = new Label("index: 0",
                    new LabelStyle(font, Color.WHITE), "gameIndex");
            gameIndex.x = stage.width() - 200;
            gameIndex.y = fps.height - 10;
            stage.addActor(gameIndex);
        }
    }

    /**
     * A negative value hides the counter by moving it to x -999; otherwise it is placed at (450,
     * 650). For example, 3 shows "3" there, and -1 moves it off screen.
     */
    public void showCountdown(int seconds) {
        NumberLabel countdown = (NumberLabel) stage.findActor("countdown");
        if (seconds < 0) {
            countdown.x = -999;
        } else {
            countdown.x = 450;
        }
        countdown.y = 650;
        countdown.setValue(seconds);
    }

    /**
     * Updates actors from world state, draws them, then advances stage actions by the frame delta,
     * so changes made during act appear on the next draw.
     */
    public void refresh() {
        updateHud();
        stage.draw();
        stage.act(Gdx.graphics.getDeltaTime());
    }

    /**
     * Only these two fields are cleared; the other texture fields keep their values.
     */
    public void releaseTextures() {
        scoreDigitsTexture = null;
        lifeDigitsTexture = null;
    }
}
