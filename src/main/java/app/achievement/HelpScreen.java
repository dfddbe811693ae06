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
public class HelpScreen extends BaseScreen {

    // ------------ STATES -----------------------
    private final byte STATE_PAGE_ONE   = 0;
    private final byte STATE_PAGE_TWO   = 1;
    private final byte STATE_PAGE_THREE = 2;

    // ------------ ATTRIBUTES + VAR --------------
    byte state;

    // Actor Elements
    private b_2 background;
    private b_2 page1;
    private b_2 page2;
    private b_2 page3;
    
    private b_2 nextButton;

    // assets
    GameAssets assets;

    // ------------ INIT CODE + CTOR --------------
    public HelpScreen(BaseGame game) {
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
            case STATE_PAGE_ONE:
                stage.a(page1);
                stage.a(nextButton);
                break;
            case STATE_PAGE_TWO:
                stage.b(page1);
                stage.b(nextButton);

                stage.a(page2);
                stage.a(nextButton);
                break;
            // STATE_PAGE_THREE is never reached from HelpNextButton, which only handles states 0
            // and 1.
            case STATE_PAGE_THREE:
                stage.b(page2);
                stage.b(nextButton);

                stage.a(background);
                stage.a(page3);
                stage.a(nextButton);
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

        page1 = new b_2(assets.help1, ah.none, 1, "actor");
        page1.e_3 = 0;
        page1.f_2 = 0;

        page2 = new b_2(assets.help2, ah.none, 1, "actor");
        page2.e_3 = 0;
        page2.f_2 = 0;

        page3 = new b_2(assets.help3, ah.none, 1, "actor");
        page3.e_3 = 0;
        page3.f_2 = 0;

        // The button is shared by all states and re-added in each, so its position is set once
        // here.
        nextButton = new HelpNextButton(this, assets.btnContinue, ah.none, 1, "btnCancel");
        // Centres horizontally: on a 480 wide stage and a 200 wide region, 240 - 100 = 140.
        nextButton.e_3 = stage.a() / 2 - assets.btnContinue.h() / 2;
        nextButton.f_2 = 10;

        // Must run after every actor above is created, since showState adds them by reference.
        showState(STATE_PAGE_ONE);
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
