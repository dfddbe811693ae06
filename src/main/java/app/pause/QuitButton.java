/*
 * Pause menu button that opens the return dialog instead of leaving at once.
 */
package app.pause;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Scaling;

class QuitButton extends Image {

    final PauseMenu owner;

    QuitButton(PauseMenu owner, TextureRegion region, Scaling scaling, int align,
               String name) {
        super(region, scaling, align, name);
        this.owner = owner;
    }

    @Override
    public boolean touchDown(float x, float y, int pointer) {
        // Plays the click and moves the menu into return state.
        owner.showReturnDialog();
        return false;
    }
}
