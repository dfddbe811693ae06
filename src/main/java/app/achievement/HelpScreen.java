/*
 * Paged help screen whose byte state selects which help image is shown on a 480x800 stage.
 * buildLayout creates every image and one shared HelpNextButton, then calls showState for page
 * one. Each later showState call empties the stage and adds the actors for the chosen page.
 * HelpNextButton reads state and either advances the page or returns to the menu, and the back key
 * also returns to a new MenuScreen.
 */
package app.achievement;

import game.BaseGame;
import game.BaseScreen;
import util.ScreenConfig;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.FadeIn;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;

public class HelpScreen extends BaseScreen {

    // ------------ STATES -----------------------
    private final byte STATE_PAGE_ONE   = 0;
    private final byte STATE_PAGE_TWO   = 1;
    private final byte STATE_PAGE_THREE = 2;

    // ------------ ATTRIBUTES + VAR --------------
    byte state;

    // Actor Elements
    private Image background;
    private Image page1;
    private Image page2;
    private Image page3;
    
    /**
     * One button instance serves every page; showState adds it after the page image so it is drawn
     * on top.
     */
    private Image nextButton;

    // assets
    GameAssets assets;

    // ------------ INIT CODE + CTOR --------------
    public HelpScreen(BaseGame game) {
        // All positions below assume this fixed 480 by 800 stage.
        super(new Stage(480, 800, true), game, new ScreenConfig());
        assets = GameAssets.getInstance();
        setCatchBack(true);
    }

    void showState(byte state) {
        this.state = state;

        // Clearing first makes each state start from an empty stage; without it, the previous
        // page's actors would stay visible underneath.
        stage.clear();
        switch (state) {
            case STATE_PAGE_ONE:
                stage.addActor(page1);
                stage.addActor(nextButton);
                break;
            case STATE_PAGE_TWO:
                stage.removeActor(page1);
                stage.removeActor(nextButton);

                stage.addActor(page2);
                stage.addActor(nextButton);
                break;
            // STATE_PAGE_THREE is never reached from HelpNextButton, which only handles states 0
            // and 1.
            case STATE_PAGE_THREE:
                stage.removeActor(page2);
                stage.removeActor(nextButton);

                // Only page three gets the dimmed background behind it; pages one and two are
                // drawn on their own.
                stage.addActor(background);
                stage.addActor(page3);
                stage.addActor(nextButton);
                break;
        }
    }

    // ---------------- METHODS -------------------
    @Override
    public void buildLayout() {

        background = new Image(assets.background, Scaling.none, 1, "actor");
        background.x = 0;
        background.y = 0;
        // RGB values of 0.5 halve the texture's brightness, so the background stays dark behind
        // page three.
        background.color.set(0.5f, 0.5f, 0.5f, 1);

        page1 = new Image(assets.help1, Scaling.none, 1, "actor");
        page1.x = 0;
        page1.y = 0;

        page2 = new Image(assets.help2, Scaling.none, 1, "actor");
        page2.x = 0;
        page2.y = 0;

        page3 = new Image(assets.help3, Scaling.none, 1, "actor");
        page3.x = 0;
        page3.y = 0;

        nextButton = new HelpNextButton(this, assets.btnContinue, Scaling.none, 1, "btnCancel");
        // Centres the button horizontally. With a region 200 wide, x = 240 - 100 = 140;
        // getRegionWidth() / 2 is integer division, so an odd width rounds down.
        nextButton.x = stage.width() / 2 - assets.btnContinue.getRegionWidth() / 2;
        nextButton.y = 10;

        // Must run after every image above exists, because showState adds these fields to the
        // stage.
        showState(STATE_PAGE_ONE);
    }

    @Override
    public void dispose() {
    }

    @Override
    public void handleBack() {
        switchScreen(new MenuScreen(this.getScreenListener()), FadeOut.$(0.3f));
    }

    @Override
    public void onResume() {
        // Root alpha starts at 0, so the 0.3 second FadeIn takes the whole stage from invisible to
        // opaque.
        stage.getRoot().color.a = 0;
        runAction(FadeIn.$(0.3f));
    }

}
