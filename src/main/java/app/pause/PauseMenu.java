/*
 * Pause overlay for the play scene, owning the pause stage and a small state machine that chooses
 * which panel draws and which handles back. Button actors change the state and create the options,
 * help or return panel on demand; the options and help panels take over input and set the state
 * back to menu when they close. act renders whatever the current state selects, and handleInput
 * routes a back request to it.
 */
package app.pause;

import game.PlayScene;
import app.achievement.GameAssets;
import util.MusicPlayer;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Scaling;
import com.norrilix.jon.plane.AirCombatGame;

/**
 * Pause overlay of the play scene.
 * Shows the pause menu and switches to the options, help and return panels.
 * Each panel is a separate class.
 */

public class PauseMenu {

    /**
     * Public so the panels can hand input back to it when they close.
     */
    public Stage stage;

    /**
     * Created by their buttons and null until first opened; act and handleInput only use them in
     * the state their button sets.
     */
    HelpPanel helpPanel;
    OptionsPanel optionsPanel;

    private ReturnDialog returnDialog;

    private TextureRegion bgTexture;
    private TextureRegion resumeTexture;
    private TextureRegion optionTexture;
    private TextureRegion helpTexture;
    private TextureRegion retryTexture;
    private TextureRegion quitTexture;

    /**
     * Starts at 0, the menu state, from the byte default; buttons and panels change it.
     */
    public byte state;

    /**
     * Loaded in buildUi and reused by the buttons for their click.
     */
    Sound clickSound;

    // Screen state variables
    public final byte STATE_MENU = 0;
    public final byte STATE_OPTIONS = 1;
    public final byte STATE_HELP = 2;
    public final byte STATE_RETURN = 3;

    /**
     * The paused play scene, used for resume, retry and the return dialog.
     */
    public PlayScene game;

    public PauseMenu(PlayScene game) {
        this.game = game;

        buildUi();
    }

    private void buildUi() {

        // Regions are looked up by name in the shared atlases; findRegion gives null for a name
        // that is not there, and the width reads below would then fail.
        bgTexture = GameAssets.getInstance().pauseBg.findRegion("pauseBg");
        resumeTexture = GameAssets.getInstance().buttonAtlas.findRegion("buttonResume");
        optionTexture = GameAssets.getInstance().buttonAtlas.findRegion("buttonOption");
        helpTexture = GameAssets.getInstance().buttonAtlas.findRegion("buttonHelp");
        quitTexture = GameAssets.getInstance().buttonAtlas.findRegion("buttonQuit");
        retryTexture = GameAssets.getInstance().buttonAtlas.findRegion("buttonRetry");

        stage = new Stage(480.0F, 800.0F, true);

        Image bg = new Image(bgTexture,
                Scaling.none, 1, "bg");
        bg.x = 0;
        bg.y = 0;
        // At 0.7 alpha the pause background is partly transparent.
        bg.color.a = 0.7f;
        stage.addActor(bg);

        Image resumeButton = new ResumeButton(this,
                resumeTexture, Scaling.none, 1, "btnResume");
        // Each button is centred horizontally, and the buttons are stacked downward at y 550, 430,
        // 340, 250 and 160.
        resumeButton.x = stage.width() / 2 - resumeTexture.getRegionWidth() /2;
        resumeButton.y = 550;
        stage.addActor(resumeButton);

        Image optionButton = new OptionsButton(this,
                optionTexture, Scaling.none, 1, "btnOption");
        optionButton.x = stage.width() / 2 - optionTexture.getRegionWidth() /2;
        optionButton.y = 430;
        stage.addActor(optionButton);

        Image helpButton = new HelpButton(this,
                helpTexture, Scaling.none, 1, "btnHelp");
        helpButton.x = stage.width() / 2 - helpTexture.getRegionWidth() /2;
        helpButton.y = 340;
        stage.addActor(helpButton);

        // The retry and quit buttons share the actor name "btnQuit".
        Image retryButton = new RetryButton(this,
                retryTexture, Scaling.none, 1, "btnQuit");
        retryButton.x = stage.width() / 2 - retryTexture.getRegionWidth() /2;
        retryButton.y = 250;
        stage.addActor(retryButton);

        Image quitButton = new QuitButton(this,
                quitTexture, Scaling.none, 1, "btnQuit");
        quitButton.x = stage.width() / 2 - quitTexture.getRegionWidth() /2;
        quitButton.y = 160;
        stage.addActor(quitButton);

        // The pause stage takes all input from here until a panel replaces it.
        Gdx.input.setInputProcessor(stage);

        // Loaded after the buttons exist but before any touch can reach them.
        clickSound = MusicPlayer.loadSound("click1.ogg");
    }

    /**
     * Shared by the quit button and the back key in menu state.
     */
    final void showReturnDialog() {
        MusicPlayer.playSfx(clickSound);
        state = STATE_RETURN;
        returnDialog = new ReturnDialog(game);
    }

    public void act() {
        switch (state) {
            case STATE_MENU:
                stage.draw();
                stage.act(Gdx.graphics.getDeltaTime());
                break;
            case STATE_OPTIONS:
                optionsPanel.act();
                break;
            case STATE_HELP:
                helpPanel.act();
                break;
            // Falls through to the empty default, so nothing more runs after the dialog renders.
            case STATE_RETURN:
                returnDialog.render();
            default:
                break;
        }
    }

    /**
     * Back-key handling: from the menu it opens the return dialog, from a panel it closes that
     * panel, and from the dialog it goes back and requests an interstitial ad.
     */
    public void handleInput() {
        switch (state) {
            case STATE_MENU:
                showReturnDialog();
                break;
            case STATE_OPTIONS:
                optionsPanel.onBack();
                break;
            case STATE_HELP:
                helpPanel.onBack();
                break;
            case STATE_RETURN:
                returnDialog.goBack();
                AirCombatGame.instance.showInterstitialAd();
                break;
            default:
                break;
        }
    }

}
