/*
 * Main menu. buildLayout first resets state left by a running game and loads the saved rank. It
 * then stacks a title and six image buttons down the 480x800 stage. Each button class keeps this
 * screen as its owner to reach its assets and switch screens. The Continue button's tint follows
 * the same minLevel test that ContinueGameButton applies on touch. The back key leads to
 * ExitScreen with an interstitial ad, and onResume re-enables music and fades the stage in.
 */
package app.achievement;

import game.BaseGame;
import game.BaseScreen;
import game.Globals;
import game.Prefs;
import util.MusicPlayer;
import util.ScreenConfig;
import util.Utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.FadeIn;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Scaling;
import com.norrilix.jon.plane.AirCombatGame;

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
        super(new Stage(480, 800, true), game, new ScreenConfig());
        assets = GameAssets.getInstance();
        setCatchBack(true);
    }

    // ------------ METHODS -----------------------
    
    @Override
    public void buildLayout() {
        // Reset the running flag and reload the assets.
        if (Globals.running) {
            Globals.running = false;
            // The flag is cleared before the reload, so a later build of the menu skips the reload
            // unless the flag is set again.
            GameAssets.getInstance().loadGame();
        }
        
        AirCombatGame.checkConfig(false);
        
        // Load preferences
        Prefs.loadRank();
        // Logged right after loadRank, so this is the minLevel value the Continue tint and button
        // will test.
        Utils.debugLog("gameRank=" + Globals.minLevel);
        
        // Stage Height is 800 (480x800).
        final float offset = stage.height() / 9;
        // Background.
        Image background = new Image(assets.background, Scaling.none, 1, "bg");
        background.x = 0;
        background.y = 0;
        // Alpha 0.95 draws the background slightly translucent.
        background.color.a = 0.95f;
        stage.addActor(background);
        // Title.
        Image title = new Image(assets.title, Scaling.none, 1, "title");
        title.x = stage.width() / 2 - assets.title.getRegionWidth() / 2;
        // The title sits at y 640, 30 above the 610 baseline that the button rows count down from.
        title.y = 30 + 610;
        stage.addActor(title);
        // Button 1, active only when minLevel > 1.
        Image btnContinue = new ContinueGameButton(this, assets.menuContinue, Scaling.none, 1, "btn1");
        // Each button is centred on its own preferred width, so images of different widths still
        // line up on the stage's middle.
        btnContinue.x = stage.width() / 2 - btnContinue.getPrefWidth() / 2;
        // offset is 800 / 9, about 88.9, so the six buttons sit at y 521.1, 432.2, 343.3, 254.4,
        // 165.6 and 76.7 from top to bottom.
        btnContinue.y = 610 - offset * 1;
        // Greyed out, not removed, when minLevel is 1 or less; ContinueGameButton checks the same
        // condition before acting.
        if (Globals.minLevel > 1)
            btnContinue.color.set(1, 1, 1, 1);
        else
            btnContinue.color.set(0.5f, 0.5f, 0.5f, 1);
        // The button is added whatever its tint; only its colour and ContinueGameButton's own
        // check differ.
        stage.addActor(btnContinue);
        // Button 2, resets the level and starts a game.
        Image btnNewGame = new NewGameButton(this, assets.menuStart, Scaling.none, 1, "btn2");
        btnNewGame.x = stage.width() / 2 - btnNewGame.getPrefWidth() / 2;
        btnNewGame.y = 610 - offset * 2;
        stage.addActor(btnNewGame);
     // Option Button.
        Image btnOptions = new OptionsButton(this, assets.menuOption, Scaling.none, 1, "btn3");
        btnOptions.x = stage.width() / 2 - btnOptions.getPrefWidth() / 2;
        btnOptions.y = 610 - offset * 3;
        stage.addActor(btnOptions);
        // Rank/Achievement Button.
        Image btnAchievement = new RankButton(this, assets.menuAchievement, Scaling.none, 1, "btn4");
        btnAchievement.x = stage.width() / 2 - btnAchievement.getPrefWidth() / 2;
        btnAchievement.y = 610 - offset * 4;
        stage.addActor(btnAchievement);
        // Help Button.
        Image btnHelp = new HelpButton(this, assets.menuHelp, Scaling.none, 1, "btn5");
        btnHelp.x = stage.width() / 2 - btnHelp.getPrefWidth() / 2;
        btnHelp.y = 610 - offset * 5;
        stage.addActor(btnHelp);    
        // Quit Button.
        Image btnQuit = new QuitButton(this, assets.menuQuit, Scaling.none, 1, "btn6");
        btnQuit.x = stage.width() / 2 - btnQuit.getPrefWidth() / 2;
        btnQuit.y = 610 - offset * 6;
        stage.addActor(btnQuit);    
        
        // Empty text label at the bottom.
        Label textLabel = new Label("", new LabelStyle(new BitmapFont(Gdx.files.internal("data/fonts/arial-15.fnt"), Utils.loadRegion("data/fonts/arial-15.png"), false), Color.WHITE), "title");
        // The font on the line above is built anew each time buildLayout runs, and centring uses
        // the preferred width of the empty text.
        textLabel.x = stage.width() / 2 - textLabel.getPrefWidth() / 2;
        textLabel.y = 15;
        stage.addActor(textLabel);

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
        // The interstitial ad is requested right after the switch to ExitScreen starts, the same
        // pair QuitButton runs.
        switchScreen(new ExitScreen(this.getScreenListener()), FadeOut.$(0.3f));
        AirCombatGame.instance.showInterstitialAd();
    }

    @Override
    public void onResume() {
        // Music is re-enabled on every resume, because the two game-starting buttons dispose it
        // when they leave the menu.
        MusicPlayer.setMusicEnabled(true);
        // Root alpha is reset to 0 before the FadeIn, so the menu always appears with a 0.3 second
        // fade.
        stage.getRoot().color.a = 0;
        runAction(FadeIn.$(0.3f));
    }

}
