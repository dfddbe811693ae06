/*
 * Image actor on the exit screen whose touch ends the whole process at once.
 */
package app.achievement;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Scaling;

class ExitButton extends Image {

    final ExitScreen owner;

    ExitButton(ExitScreen owner, TextureRegion region, Scaling scaling, int align,
               String name) {
        super(region, scaling, align, name);
        this.owner = owner;
    }

    @Override
    public boolean touchDown(float x, float y, int pointer) {


        // System.exit stops the JVM with status 0, so the return below is never reached and no
        // screen switch or fade runs.
        System.exit(0);
        return false;
    }
}
