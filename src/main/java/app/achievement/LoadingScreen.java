package app.achievement;

import game.BaseGame;
import game.BaseScreen;
import game.ScreenBase;
import util.ScreenConfig;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;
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
        super(new Stage(480, 800, true), game, new ScreenConfig());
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
        Image background = new Image(assets.loadingBg, Scaling.none, 1, "loadingBg");
        background.x = 0;
        background.y = 0;
        stage.addActor(background);
        // Add Loading Label.
        Image labelLoading = new Image(assets.labelLoading, Scaling.none, 1, "labelLoading");
        // Centred horizontally, then shifted 20 to the right.
        labelLoading.x = stage.width() / 2 - assets.labelLoading.getRegionWidth() / 2 + 20;
        labelLoading.y = 650;
        stage.addActor(labelLoading);
    }

    @Override
    public void handleBack() {
    }

    @Override
    public void onResume() {
    }
}
