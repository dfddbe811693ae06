/*
 * Quit button of the main menu. It always plays click1Sound, but only while
 * GameConfig.tutorialDone is false does it fade to ExitScreen and request an interstitial ad, as
 * MenuScreen.handleBack does. When tutorialDone is true, a touch produces only the sound.
 */
package app.achievement;

import game.GameConfig;
import util.MusicPlayer;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;
import com.norrilix.jon.plane.AirCombatGame;

class QuitButton extends Image {
    // -------------- ATTRIBUTES ------------------
    final MenuScreen owner;

    // ------------------ CTOR --------------------
    QuitButton(MenuScreen owner, TextureRegion region, Scaling scaling, int align, String name) {
        super(region, scaling, align, name);
        this.owner = owner;
    }

    // ------------------ METHODS -----------------
    @Override
    public boolean touchDown(float x, float y, int pointer) {
        MusicPlayer.playSfx(owner.assets.click1Sound);
        if (!GameConfig.tutorialDone)
        {
            owner.switchScreen(new ExitScreen(owner.getScreenListener()), FadeOut.$(0.3f));
            AirCombatGame.instance.showInterstitialAd();
        }        
        return false;
    }
}
