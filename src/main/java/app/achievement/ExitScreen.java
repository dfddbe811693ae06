/*
 * Confirmation screen asking whether to quit, with a dimmed background, a centred label, a confirm
 * button that exits the process and a back button that returns to the menu. buildLayout places
 * every actor on a 480 by 800 stage, and dismiss fades the whole stage in from transparent.
 */
package app.achievement;

import game.BaseGame;
import game.BaseScreen;
import util.ScreenConfig;

import com.badlogic.gdx.scenes.scene2d.actions.FadeIn;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Scaling;
import com.norrilix.jon.plane.AirCombatGame;

public class ExitScreen extends BaseScreen {

    private GameAssets assets = GameAssets.getInstance();

    public ExitScreen(BaseGame game) {
        super(new Stage(480.0F, 800.0F, true),
                game, new ScreenConfig());

        setInputEnabled(true);

    }

    @Override
    public void buildLayout() {
        AirCombatGame.checkConfig(true);

        Image bg = new Image(assets.background,Scaling.none, 1, "actor");
        // Scaling each colour channel by 0.5 draws the background at half brightness.
        bg.color.set(0.5f, 0.5f, 0.5f, 1.0f);
        bg.x = 0;
        bg.y = 0;
        stage.addActor(bg);



        Image quitLabel = new Image(assets.labelQuit, Scaling.none, 1, "actor");
        // Centres the label horizontally, with its bottom 30 units above the stage's vertical
        // middle.
        quitLabel.x = stage.width()/2 - assets.labelQuit.getRegionWidth()/2;
        quitLabel.y = stage.height()/2 + 30;
        stage.addActor(quitLabel);

        Image okButton = new ExitButton(this,
                assets.buttonOk,Scaling.none, 1, "btnCancel");
        okButton.x = 0;
        okButton.y = 30;
        stage.addActor(okButton);

        Image backButton = new ExitBackButton(this,
                assets.buttonCancel,Scaling.none, 1, "btnCancel");
        // Right-aligns the back button against the 480-unit stage width using its preferred width.
        backButton.x = 480 - backButton.getPrefWidth();
        backButton.y = 30;
        stage.addActor(backButton);

    }

    @Override
    public void onPause() {
    }

    @Override
    public void exitGame() {
        System.exit(0);
    }

    @Override
    public void dismiss() {
        // Root alpha must be zero first, so the fade-in starts from invisible.
        stage.getRoot().color.a=0.0f;
        runAction(FadeIn.$(0.3f));
    }
}
