/*
 * Image actor on the exit screen that, when touched, leaves for a fresh menu screen with a short
 * fade-out instead of quitting.
 */
package app.achievement;

import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Scaling;

class ExitBackButton extends Image {

    final ExitScreen owner;

    ExitBackButton(ExitScreen owner, TextureRegion region, Scaling scaling, int align,
                String name) {
        super(region, scaling, align, name);
        this.owner = owner;
    }

    @Override
    public boolean touchDown(float x, float y, int pointer) {
        // The new MenuScreen reuses the exit screen's screen listener, and the current screen
        // fades out over 0.3 seconds.
        owner.switchScreen(new MenuScreen(owner.getScreenListener()),
                FadeOut.$(0.3f));
        return false;
    }
}
