package app.achievement;

import game.GameConfig;
import util.MusicPlayer;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.utils.ah;
import com.norrilix.jon.plane.AirCombatGame;

/**
 * Menu button that leaves for the exit screen, but only while GameConfig.tutorialDone is false.
 */
class QuitButton extends b_2 {
    // -------------- ATTRIBUTES ------------------
    final MenuScreen owner;

    // ------------------ CTOR --------------------
    QuitButton(MenuScreen owner, com.badlogic.gdx.graphics.g2d.r region, ah scaling, int align, String name) {
        super(region, scaling, align, name);
        this.owner = owner;
    }

    // ------------------ METHODS -----------------
    @Override
    public boolean a(float x, float y, int pointer) {
        MusicPlayer.playSfx(owner.assets.click1Sound);
        // When tutorialDone is true, the tap plays the sound and nothing else.
        if (!GameConfig.tutorialDone)
        {
            owner.switchScreen(new ExitScreen(owner.getScreenListener()), com.badlogic.gdx.d.a.a.d.c(0.3f));
            AirCombatGame.instance.showInterstitialAd();
        }        
        return false;
    }
}
