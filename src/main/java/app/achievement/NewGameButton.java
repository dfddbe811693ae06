/*
 * Starts a new game from the menu. It picks the starting level and stores it with Prefs.saveRank.
 * It then plays click2Sound, disposes the music and fades to a LoadingScreen wrapping a new
 * PlayScene. The level is assigned before saving, so the saved rank is the new value.
 */
package app.achievement;

import game.GameConfig;
import game.Globals;
import game.PlayScene;
import game.Prefs;
import util.MusicPlayer;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;

class NewGameButton extends Image {
    // -------------- ATTRIBUTES ------------------
    final MenuScreen owner;

    // ------------------ CTOR --------------------
    NewGameButton(MenuScreen owner, TextureRegion region, Scaling scaling, int align, String name) {
        super(region, scaling, align, name);
        this.owner = owner;
    }

    // ------------------ METHODS -----------------
    @Override
    public boolean touchDown(float x, float y, int pointer) {
    	// On first start the level is 0. Otherwise GameConfig.startLevel is narrowed to byte, so a
    	// value of 200 would become -56. Levels of 0 or 1 leave the Continue button greyed on the
    	// next menu.
    	if (GameConfig.firstStart)
    		Globals.minLevel = 0;
    	else
    		Globals.minLevel = (byte) GameConfig.startLevel;
    	Prefs.saveRank();
        MusicPlayer.playSfx(owner.assets.click2Sound);
        MusicPlayer.disposeMusic();
        owner.switchScreen(new LoadingScreen(owner.getScreenListener(), new PlayScene(owner.getScreenListener())), FadeOut.$(0.3f));
        return false;
    }
}
