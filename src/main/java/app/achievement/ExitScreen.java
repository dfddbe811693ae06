package app.achievement;

import game.BaseGame;
import game.BaseScreen;
import util.ScreenConfig;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.d.a.i;
import com.badlogic.gdx.utils.ah;
import com.norrilix.jon.plane.AirCombatGame;

/**
 * Confirmation screen shown before leaving the app; the left button ends the process and the right
 * one returns to the menu.
 */
public class ExitScreen extends BaseScreen {

    private GameAssets assets = GameAssets.getInstance();

    public ExitScreen(BaseGame game) {
        // Virtual stage of 480 by 800 units; the back button's x position relies on the 480 width.
        super(new i(480.0F, 800.0F, true),
                game, new ScreenConfig());

        setInputEnabled(true);

    }

    @Override
    public void buildLayout() {
        AirCombatGame.checkConfig(true);

        b_2 bg = new b_2(assets.background,ah.none, 1, "actor");
        // Tints the shared background to half brightness so the label and buttons stand out.
        bg.n_2.a(0.5f, 0.5f, 0.5f, 1.0f);
        bg.e_3 = 0;
        bg.f_2 = 0;
        stage.a(bg);



        b_2 quitLabel = new b_2(assets.labelQuit, ah.none, 1, "actor");
        // Centres the label horizontally; the label sits 30 units above the vertical middle.
        quitLabel.e_3 = stage.a()/2 - assets.labelQuit.h()/2;
        quitLabel.f_2 = stage.b()/2 + 30;
        stage.a(quitLabel);

        b_2 okButton = new ExitButton(this,
                assets.buttonOk,ah.none, 1, "btnCancel");
        okButton.e_3 = 0;
        okButton.f_2 = 30;
        stage.a(okButton);

        b_2 backButton = new ExitBackButton(this,
                assets.buttonCancel,ah.none, 1, "btnCancel");
        // Right-aligns the back button against the 480-unit stage width.
        backButton.e_3 = 480 - backButton.h();
        backButton.f_2 = 30;
        stage.a(backButton);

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
        // Sets the root actor's alpha to zero before the fade action runs.
        stage.f().n_2.r_2=0.0f;
        runAction(com.badlogic.gdx.d.a.a.b_2.c(0.3f));
    }
}
