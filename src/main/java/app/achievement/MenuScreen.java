package app.achievement;

import game.BaseGame;
import game.BaseScreen;
import game.Globals;
import game.Prefs;
import util.MusicPlayer;
import util.ScreenConfig;
import util.Utils;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.utils.ah;
import com.norrilix.jon.plane.AirCombatGame;

/**
 * Main menu; each button is its own actor subclass holding this screen as owner.
 */
public class MenuScreen extends BaseScreen {

    // ------------ STATES -----------------------
    public final byte STATE_NONE        = 0;
    public final byte STATE_START       = 1;
    public final byte STATE_CONTINUE    = 2;
    public final byte STATE_OPTIONS     = 3;
    public final byte STATE_RANK        = 4;
    public final byte STATE_HELP        = 5;


    // assets
    GameAssets assets;

    // ------------ CTOR --------------------------
    public MenuScreen(BaseGame game) {
        super(new com.badlogic.gdx.d.a.i(480, 800, true), game, new ScreenConfig());
        assets = GameAssets.getInstance();
        setCatchBack(true);
    }

    // ------------ METHODS -----------------------
    
    @Override
    public void buildLayout() {
        // Reset the running flag and reload the assets.
        if (Globals.running) {
            // Clearing the flag first keeps loadGame from running again on a later return to the
            // menu.
            Globals.running = false;
            GameAssets.getInstance().loadGame();
        }
        
        AirCombatGame.checkConfig(false);
        
        // Load preferences
        Prefs.loadRank();
        // minLevel is read below to enable the first button, so the rank must be loaded before
        // layout.
        Utils.debugLog("gameRank=" + Globals.minLevel);
        
        // Stage Height is 800 (480x800).
        final float offset = stage.b() / 9;
        // Background.
        b_2 background = new b_2(assets.background, ah.none, 1, "bg");
        background.e_3 = 0;
        background.f_2 = 0;
        background.n_2.r_2 = 0.95f;
        stage.a(background);
        // Title.
        b_2 title = new b_2(assets.title, ah.none, 1, "title");
        title.e_3 = stage.a() / 2 - assets.title.h() / 2;
        // The title sits 30 above the 610 baseline the buttons count down from.
        title.f_2 = 30 + 610;
        stage.a(title);
        // Button 1, active only when minLevel > 1.
        b_2 btnContinue = new ContinueGameButton(this, assets.menuContinue, ah.none, 1, "btn1");
        btnContinue.e_3 = stage.a() / 2 - btnContinue.h() / 2;
        btnContinue.f_2 = 610 - offset * 1;
        // Greyed out, not removed, when minLevel is 1 or less; ContinueGameButton checks the same
        // condition before acting.
        if (Globals.minLevel > 1)
            btnContinue.n_2.a(1, 1, 1, 1);
        else
            btnContinue.n_2.a(0.5f, 0.5f, 0.5f, 1);
        stage.a(btnContinue);
        // Button 2, resets the level and starts a game.
        b_2 btnNewGame = new NewGameButton(this, assets.menuStart, ah.none, 1, "btn2");
        btnNewGame.e_3 = stage.a() / 2 - btnNewGame.h() / 2;
        btnNewGame.f_2 = 610 - offset * 2;
        stage.a(btnNewGame);
     // Option Button.
        b_2 btnOptions = new OptionsButton(this, assets.menuOption, ah.none, 1, "btn3");
        btnOptions.e_3 = stage.a() / 2 - btnOptions.h() / 2;
        btnOptions.f_2 = 610 - offset * 3;
        stage.a(btnOptions);
        // Rank/Achievement Button.
        b_2 btnAchievement = new RankButton(this, assets.menuAchievement, ah.none, 1, "btn4");
        btnAchievement.e_3 = stage.a() / 2 - btnAchievement.h() / 2;
        btnAchievement.f_2 = 610 - offset * 4;
        stage.a(btnAchievement);
        // Help Button.
        b_2 btnHelp = new HelpButton(this, assets.menuHelp, ah.none, 1, "btn5");
        btnHelp.e_3 = stage.a() / 2 - btnHelp.h() / 2;
        btnHelp.f_2 = 610 - offset * 5;
        stage.a(btnHelp);    
        // Quit Button.
        b_2 btnQuit = new QuitButton(this, assets.menuQuit, ah.none, 1, "btn6");
        btnQuit.e_3 = stage.a() / 2 - btnQuit.h() / 2;
        btnQuit.f_2 = 610 - offset * 6;
        stage.a(btnQuit);    
        
        // Empty text label at the bottom.
        com.badlogic.gdx.d.a.b.c textLabel = new com.badlogic.gdx.d.a.b.c("", new com.badlogic.gdx.d.a.b.d(new com.badlogic.gdx.graphics.g2d.a_2(com.badlogic.gdx.g.e.b("data/fonts/arial-15.fnt"), Utils.loadRegion("data/fonts/arial-15.png"), false), com.badlogic.gdx.graphics.b_2.b), "title");
        textLabel.e_3 = stage.a() / 2 - textLabel.h() / 2;
        textLabel.f_2 = 15;
        stage.a(textLabel);

    }

    @Override
    public void update(float delta) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resize() {
    }

    @Override
    public void dispose() {
    }

    @Override
    public void handleBack() {
        switchScreen(new ExitScreen(this.getScreenListener()), com.badlogic.gdx.d.a.a.d.c(0.3f));
        // Shown after the switch is requested, so the exit screen is already chosen when the ad
        // opens.
        AirCombatGame.instance.showInterstitialAd();
    }

    @Override
    public void onResume() {
        MusicPlayer.setMusicEnabled(true);
        stage.f().n_2.r_2 = 0;
        runAction(com.badlogic.gdx.d.a.a.b_2.c(0.3f));
    }

}
