package app.pause;

import util.MusicPlayer;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

/**
 * Moves through the help pages; page three is never reached from here.
 */
class HelpNextButton extends b_2 {

    final HelpPanel owner;

    HelpNextButton(HelpPanel owner, r region, ah scaling, int align,
                  String name) {
        super(region, scaling, align, name);
        this.owner = owner;
    }

    @Override
    public boolean a(float x, float y, int pointer) {

        MusicPlayer.playSfx(owner.assets.click1Sound);

        // page one leads to page two, page two closes the help
        switch(owner.currentPage) {
            // Zero and one match PAGE_ONE and PAGE_TWO in HelpPanel.
            case 0:
                owner.showPage((byte) 1);
                break;
            case 1:
                owner.close();
                break;
            default:
                break;
        }

        return false;
    }
}
