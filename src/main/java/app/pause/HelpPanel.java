/*
 * Help overlay for the pause menu, holding its own 480 by 800 stage that takes all input while
 * open. The constructor builds every page image and the shared continue button, then shows page
 * one. HelpNextButton moves through the pages with showPage and ends with close, which hands state
 * and input back to the PauseMenu. PauseMenu.act calls act each frame while in help state.
 */
package app.pause;

import app.achievement.GameAssets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;

public class HelpPanel {

    private Image bgActor, page1Actor, page2Actor,
            page3Actor, nextButton;

    final private byte PAGE_ONE = 0;
    final private byte PAGE_TWO = 1;
    final private byte PAGE_THREE = 2;
    /**
     * Index of the page now shown; HelpNextButton reads it to decide whether to advance or close.
     */
    byte currentPage;

    GameAssets assets = GameAssets.getInstance();

    private PauseMenu pauseMenu;

    private Stage stage;

    public HelpPanel(final PauseMenu pauseMenu) {
        this.pauseMenu = pauseMenu;

        // The stage has to exist before buildPages, which reads its width to centre the button.
        stage = new Stage(480.0F,
                800.0F, true);

        // set the stage as the main input processor
        Gdx.input.setInputProcessor(stage);

        buildPages();

    }

    /**
     * Clears the stage each time, so only the actors added for the chosen page remain; nextButton
     * is added after the page image so it draws on top. A page value outside 0 to 2 leaves the
     * stage empty.
     */
    final void showPage(byte page) {
        currentPage = page;
        stage.clear();
        switch (page) {
            case PAGE_ONE:
                stage.addActor(page1Actor);
                stage.addActor(nextButton);
                break;
            case PAGE_TWO:
                stage.removeActor(page1Actor);
                stage.removeActor(nextButton);
                stage.addActor(page2Actor);
                stage.addActor(nextButton);
                break;
            case PAGE_THREE:
                stage.removeActor(page2Actor);
                stage.removeActor(nextButton);
                // Only page three puts the dimmed background under its image.
                stage.addActor(bgActor);
                stage.addActor(page3Actor);
                stage.addActor(nextButton);
                break;
            default:
                break;
        }
    }

    public void buildPages() {

        bgActor = new Image(assets.background, Scaling.none, 1, "actor");
        bgActor.x = 0;
        bgActor.y = 0;
        bgActor.color.set(0.5f, 0.5f, 0.5f, 1.0f);

        page1Actor = new Image(assets.help1,Scaling.none, 1, "actor");
        page1Actor.x = 0;
        page1Actor.y = 0;

        page2Actor = new Image(assets.help2,Scaling.none, 1, "actor");
        page2Actor.x = 0;
        page2Actor.y = 0;

        page3Actor = new Image(assets.help3,Scaling.none, 1, "actor");
        page3Actor.x = 0;
        page3Actor.y = 0;

        nextButton = new HelpNextButton(this,assets.btnContinue, Scaling.none, 1, "btnCancel");
        // Centres the button horizontally; with a 200-wide region it lands at 240 - 100 = 140.
        nextButton.x = stage.width()/2 - assets.btnContinue.getRegionWidth()/2;
        nextButton.y = 10;

        showPage(PAGE_ONE);

    }

    /**
     * Draws before acting, so actions advanced here show on the next frame.
     */
    public void act() {
        refresh();
        stage.draw();
        stage.act(Gdx.graphics.getDeltaTime());
    }

    public void refresh() {
    }

    /**
     * Returns the menu to its menu state and gives input back to the menu's stage; PauseMenu keeps
     * this panel referenced until another help touch replaces it.
     */
    public void close() {
        pauseMenu.state = pauseMenu.STATE_MENU;
        Gdx.input.setInputProcessor(pauseMenu.stage);
    }

    /**
     * Back-key path from PauseMenu.handleInput, with the same effect as finishing the pages.
     */
    public void onBack() {
        close();
    }

}
