package app.achievement;

import game.BaseGame;
import game.BaseScreen;
import game.ScreenBase;
import util.ScreenConfig;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.utils.ah;
import com.norrilix.jon.plane.AirCombatGame;

/**
 * Shows a loading picture for one frame, then hands over to the screen given at construction.
 */
public class LoadingScreen extends BaseScreen {
    // --------------- ATTRIBUTES + VAR -------------------------
    private byte ticks;                 // # of updates seen so far
    private ScreenBase nextScreen;      // reference to the next screen to show after LOADING
    private GameAssets assets;          // reference to the shared assets instance

    // --------------- INIT CODE + CTOR -------------------------
    public LoadingScreen(BaseGame game, ScreenBase nextScreen) {
        super(new com.badlogic.gdx.d.a.i(480, 800, true), game, new ScreenConfig());
        assets = GameAssets.getInstance();
        this.setCatchBack(true);
        this.nextScreen = nextScreen;
    }

    // ------------------- METHODS ------------------------------

    @Override
    public void update(float delta) {
        // Switch to the next screen from the second update on.
        if (ticks >= 1) {
            // Waiting one update lets the loading layout draw at least once before the next screen
            // starts.
            getScreenListener().setScreen(nextScreen);
        }
        // A byte wraps after 127 increments, but the switch happens at the second update, long
        // before that.
        ticks++;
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
    public void buildLayout() {
        // Called with true here and with false in MenuScreen.
        AirCombatGame.checkConfig(true);
        
        // Add Loading Background.
        b_2 background = new b_2(assets.loadingBg, ah.none, 1, "loadingBg");
        background.e_3 = 0;
        background.f_2 = 0;
        stage.a(background);
        // Add Loading Label.
        b_2 labelLoading = new b_2(assets.labelLoading, ah.none, 1, "labelLoading");
        // Centred horizontally, then shifted 20 to the right.
        labelLoading.e_3 = stage.a() / 2 - assets.labelLoading.h() / 2 + 20;
        labelLoading.f_2 = 650;
        stage.a(labelLoading);
    }

    @Override
    public void handleBack() {
    }

    @Override
    public void onResume() {
    }
}
