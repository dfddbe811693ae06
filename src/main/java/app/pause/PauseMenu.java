package app.pause;

import game.PlayScene;
import app.achievement.GameAssets;
import util.MusicPlayer;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.d.a.i;
import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;
import com.norrilix.jon.plane.AirCombatGame;

/**
 * Pause overlay of the play scene.
 * Shows the pause menu and switches to the options, help and return panels.
 * Each panel is a separate class.
 */

public class PauseMenu {

    public com.badlogic.gdx.d.a.i stage;

    HelpPanel helpPanel;
    OptionsPanel optionsPanel;

    private ReturnDialog returnDialog;

    private r bgTexture;
    private r resumeTexture;
    private r optionTexture;
    private r helpTexture;
    private r retryTexture;
    private r quitTexture;

    /**
     * Selects which panel act and handleInput drive; it starts at zero, which is STATE_MENU.
     */
    public byte state;

    com.badlogic.gdx.b.b_2 clickSound;

    // Screen state variables
    public final byte STATE_MENU = 0;
    public final byte STATE_OPTIONS = 1;
    public final byte STATE_HELP = 2;
    public final byte STATE_RETURN = 3;

    public PlayScene game;

    public PauseMenu(PlayScene game) {
        this.game = game;

        buildUi();
    }

    private void buildUi() {

        // The background comes from its own atlas, while the buttons all come from the shared UI
        // atlas.
        bgTexture = GameAssets.getInstance().pauseBg.a("pauseBg");
        resumeTexture = GameAssets.getInstance().buttonAtlas.a("buttonResume");
        optionTexture = GameAssets.getInstance().buttonAtlas.a("buttonOption");
        helpTexture = GameAssets.getInstance().buttonAtlas.a("buttonHelp");
        quitTexture = GameAssets.getInstance().buttonAtlas.a("buttonQuit");
        retryTexture = GameAssets.getInstance().buttonAtlas.a("buttonRetry");

        // Every pause panel uses the same 480 by 800 virtual size, so the button coordinates below
        // assume that space.
        stage = new i(480.0F, 800.0F, true);

        b_2 bg = new b_2(bgTexture,
                ah.none, 1, "bg");
        bg.e_3 = 0;
        bg.f_2 = 0;
        // Partial alpha lets the paused game show through behind the menu.
        bg.n_2.r_2 = 0.7f;
        stage.a(bg);

        b_2 resumeButton = new ResumeButton(this,
                resumeTexture, ah.none, 1, "btnResume");
        resumeButton.e_3 = stage.a() / 2 - resumeTexture.h() /2;
        resumeButton.f_2 = 550;
        stage.a(resumeButton);

        b_2 optionButton = new OptionsButton(this,
                optionTexture, ah.none, 1, "btnOption");
        optionButton.e_3 = stage.a() / 2 - optionTexture.h() /2;
        optionButton.f_2 = 430;
        stage.a(optionButton);

        b_2 helpButton = new HelpButton(this,
                helpTexture, ah.none, 1, "btnHelp");
        helpButton.e_3 = stage.a() / 2 - helpTexture.h() /2;
        helpButton.f_2 = 340;
        stage.a(helpButton);

        // The retry and quit buttons share the actor name "btnQuit".
        b_2 retryButton = new RetryButton(this,
                retryTexture, ah.none, 1, "btnQuit");
        retryButton.e_3 = stage.a() / 2 - retryTexture.h() /2;
        retryButton.f_2 = 250;
        stage.a(retryButton);

        b_2 quitButton = new QuitButton(this,
                quitTexture, ah.none, 1, "btnQuit");
        quitButton.e_3 = stage.a() / 2 - quitTexture.h() /2;
        quitButton.f_2 = 160;
        stage.a(quitButton);

        // Routes input to the menu stage; each panel takes input over and hands it back when it
        // closes.
        g.d.a(stage);

        clickSound = MusicPlayer.loadSound("click1.ogg");
    }

    /**
     * Switches to the return dialog; the back key reaches this in the menu state.
     */
    final void showReturnDialog() {
        MusicPlayer.playSfx(clickSound);
        state = STATE_RETURN;
        returnDialog = new ReturnDialog(game);
    }

    /**
     * Called every frame; only the active panel updates and draws.
     */
    public void act() {
        switch (state) {
            case STATE_MENU:
                stage.e();
                stage.a(g.b.e());
                break;
            case STATE_OPTIONS:
                optionsPanel.act();
                break;
            case STATE_HELP:
                helpPanel.act();
                break;
            // This case falls through into default, which only breaks.
            case STATE_RETURN:
                returnDialog.render();
            default:
                break;
        }
    }

    /**
     * Back-key handling: the menu opens the return dialog, and each panel closes back to the menu.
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
