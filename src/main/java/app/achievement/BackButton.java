/*
 * Cancel button of OptionsScreen. A touch plays click1Sound, calls Prefs.saveSettings, and then
 * fades over 0.3 seconds to a new MenuScreen. Settings are therefore saved while the options
 * screen is still current.
 */
package app.achievement;

import game.Prefs;
import util.MusicPlayer;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;

class ReturnOkButton extends Image {
    // -------------- ATTRIBUTES ------------------
    final OptionsScreen owner;

    // ------------------ CTOR --------------------
    ReturnOkButton(OptionsScreen owner, TextureRegion region, Scaling scaling, int align, String name) {
        super(region, scaling, align, name);
        this.owner = owner;
    }

    // ------------------ METHODS -----------------
    @Override
    public boolean touchDown(float x, float y, int pointer) {
        MusicPlayer.playSfx(owner.assets.click1Sound);
        Prefs.saveSettings();
        // The owner's screen listener is passed as the BaseGame that the MenuScreen constructor
        // needs.
        owner.switchScreen(new MenuScreen(owner.getScreenListener()), FadeOut.$(0.3f));
        return false;
    }
}
