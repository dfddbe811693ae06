/*
 * Continue button shared by the help pages; each touch plays a click and then advances or closes
 * the help according to the panel's current page.
 */
package app.pause;

import util.MusicPlayer;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Scaling;

class HelpNextButton extends Image {

    final HelpPanel owner;

    HelpNextButton(HelpPanel owner, TextureRegion region, Scaling scaling, int align,
                  String name) {
        super(region, scaling, align, name);
        this.owner = owner;
    }

    @Override
    public boolean touchDown(float x, float y, int pointer) {

        // The sound comes from the panel's asset singleton, not the pause menu's loaded click.
        MusicPlayer.playSfx(owner.assets.click1Sound);

        // page one leads to page two, page two closes the help
        switch(owner.currentPage) {
            case 0:
                owner.showPage((byte) 1);
                break;
            case 1:
                owner.close();
                break;
            // Any other page, such as page three, leaves the panel as it is.
            default:
                break;
        }

        return false;
    }
}
