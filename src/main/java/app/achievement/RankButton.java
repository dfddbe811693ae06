/*
 * Menu button that plays a click and fades to a new AchievementScreen, built with the owner's
 * screen listener as its BaseGame.
 */
package app.achievement;

import util.MusicPlayer;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;

class RankButton extends Image {
    // -------------- ATTRIBUTES ------------------
    final MenuScreen owner;

    // ------------------ CTOR --------------------
    RankButton(MenuScreen owner, TextureRegion region, Scaling scaling, int align, String name) {
        super(region, scaling, align, name);
        this.owner = owner;
    }

    // ------------------ METHODS -----------------
    @Override
    public boolean touchDown(float x, float y, int pointer) {
        // click1Sound is the click for the non-game buttons; only the two game-starting buttons
        // use click2Sound.
        MusicPlayer.playSfx(owner.assets.click1Sound);
        owner.switchScreen(new AchievementScreen(owner.getScreenListener()), FadeOut.$(0.3f));
        return false;
    }
}
