package app.pause;

import app.achievement.GameAssets;

import com.badlogic.gdx.g;
import com.badlogic.gdx.utils.ah;

/**
 * Help pages with a continue button; building the panel takes input from the pause menu.
 */
public class HelpPanel {

    private com.badlogic.gdx.d.a.b.b_2 bgActor, page1Actor, page2Actor,
            page3Actor, nextButton;

    final private byte PAGE_ONE = 0;
    final private byte PAGE_TWO = 1;
    final private byte PAGE_THREE = 2;
    byte currentPage;

    GameAssets assets = GameAssets.getInstance();

    private PauseMenu pauseMenu;

    private com.badlogic.gdx.d.a.i stage;

    public HelpPanel(final PauseMenu pauseMenu) {
        this.pauseMenu = pauseMenu;

        stage = new com.badlogic.gdx.d.a.i(480.0F,
                800.0F, true);

        // set the stage as the main input processor
        g.d.a(stage);

        buildPages();

    }

    /**
     * Clears the stage before adding actors, so the remove calls below only act on an empty stage.
     */
    final void showPage(byte page) {
        currentPage = page;
        stage.i();
        switch (page) {
            case PAGE_ONE:
                stage.a(page1Actor);
                stage.a(nextButton);
                break;
            case PAGE_TWO:
                // Each page removes and then re-adds the continue button so it is drawn above the
                // page image.
                stage.b(page1Actor);
                stage.b(nextButton);
                stage.a(page2Actor);
                stage.a(nextButton);
                break;
            case PAGE_THREE:
                stage.b(page2Actor);
                stage.b(nextButton);
                // Only page three has the dimmed background behind it.
                stage.a(bgActor);
                stage.a(page3Actor);
                stage.a(nextButton);
                break;
            default:
                break;
        }
    }

    public void buildPages() {

        bgActor = new com.badlogic.gdx.d.a.b.b_2(assets.background, ah.none, 1, "actor");
        bgActor.e_3 = 0;
        bgActor.f_2 = 0;
        bgActor.n_2.a(0.5f, 0.5f, 0.5f, 1.0f);

        page1Actor = new com.badlogic.gdx.d.a.b.b_2(assets.help1,ah.none, 1, "actor");
        page1Actor.e_3 = 0;
        page1Actor.f_2 = 0;

        page2Actor = new com.badlogic.gdx.d.a.b.b_2(assets.help2,ah.none, 1, "actor");
        page2Actor.e_3 = 0;
        page2Actor.f_2 = 0;

        page3Actor = new com.badlogic.gdx.d.a.b.b_2(assets.help3,ah.none, 1, "actor");
        page3Actor.e_3 = 0;
        page3Actor.f_2 = 0;

        nextButton = new HelpNextButton(this,assets.btnContinue, ah.none, 1, "btnCancel");
        // Centres the continue button near the bottom edge.
        nextButton.e_3 = stage.a()/2 - assets.btnContinue.h()/2;
        nextButton.f_2 = 10;

        // Page one is shown as soon as the panel is built.
        showPage(PAGE_ONE);

    }

    public void act() {
        refresh();
        stage.e();
        stage.a(g.b.e());
    }

    public void refresh() {
    }

    /**
     * Returns to the menu state and gives input back to the menu stage.
     */
    public void close() {
        pauseMenu.state = pauseMenu.STATE_MENU;
        g.d.a(pauseMenu.stage);
    }

    public void onBack() {
        close();
    }

}
