package app.achievement;

import game.BaseGame;
import game.BaseScreen;
import util.ScreenConfig;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.utils.ah;

/**
 * Help screen that steps through help pages, each page tap advancing the state until the menu is
 * reached again.
 */
public class StageScreen extends BaseScreen {

    // ------------ STATES -----------------------
    private final byte STATE_IDLE           = 0;
    private final byte STATE_SHOW_A       = 1;
    private final byte STATE_SHOW_B     = 2;

    // ------------ ATTRIBUTES + VAR --------------
    byte state;

    // Actor Elements
    private b_2 background;
    private b_2 stageA;
    private b_2 stageB;
    private b_2 stageC;
    
    private b_2 cancelButton;

    // assets
    GameAssets assets;

    // ------------ INIT CODE + CTOR --------------
    public StageScreen(BaseGame game) {
        super(new com.badlogic.gdx.d.a.i(480, 800, true), game, new ScreenConfig());
        assets = GameAssets.getInstance();
        setCatchBack(true);
    }

    /**
     * Clears the stage first, so the b calls after i operate on an already emptied stage; the a
     * calls decide what is actually shown.
     */
    void showState(byte state) {
        this.state = state;

        // Without this clear, actors from the previous state would stay on stage under the new
        // page.
        stage.i();
        switch (state) {
            case STATE_IDLE:
                stage.a(stageA);
                stage.a(cancelButton);
                break;
            case STATE_SHOW_A:
                stage.b(stageA);
                stage.b(cancelButton);

                stage.a(stageB);
                stage.a(cancelButton);
                break;
            // STATE_SHOW_B is never reached from CancelButton, which only handles states 0 and 1.
            case STATE_SHOW_B:
                stage.b(stageB);
                stage.b(cancelButton);

                stage.a(background);
                stage.a(stageC);
                stage.a(cancelButton);
                break;
        }
    }

    // ---------------- METHODS -------------------
    @Override
    public void buildLayout() {

        background = new b_2(assets.background, ah.none, 1, "actor");
        background.e_3 = 0;
        background.f_2 = 0;
        background.n_2.a(0.5f, 0.5f, 0.5f, 1);

        stageA = new b_2(assets.help1, ah.none, 1, "actor");
        stageA.e_3 = 0;
        stageA.f_2 = 0;

        stageB = new b_2(assets.help2, ah.none, 1, "actor");
        stageB.e_3 = 0;
        stageB.f_2 = 0;

        stageC = new b_2(assets.help3, ah.none, 1, "actor");
        stageC.e_3 = 0;
        stageC.f_2 = 0;

        // The button is shared by all states and re-added in each, so its position is set once
        // here.
        cancelButton = new CancelButton(this, assets.btnContinue, ah.none, 1, "btnCancel");
        // Centres horizontally: on a 480 wide stage and a 200 wide region, 240 - 100 = 140.
        cancelButton.e_3 = stage.a() / 2 - assets.btnContinue.h() / 2;
        cancelButton.f_2 = 10;

        // Must run after every actor above is created, since showState adds them by reference.
        showState(STATE_IDLE);
    }

    @Override
    public void dispose() {
    }

    @Override
    public void handleBack() {
        switchScreen(new MenuScreen(this.getScreenListener()), com.badlogic.gdx.d.a.a.d.c(0.3f));
    }

    @Override
    public void onResume() {
        stage.f().n_2.r_2 = 0;
        runAction(com.badlogic.gdx.d.a.a.b_2.c(0.3f));
    }

}
