/*
 * Pause menu button that ends the pause and puts the play scene back into play state.
 */
package app.pause;

import util.MusicPlayer;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Scaling;

class ResumeButton extends Image {

    final PauseMenu owner;

    ResumeButton(PauseMenu owner, TextureRegion region, Scaling scaling, int align,
                 String name) {
        super(region, scaling, align, name);
        this.owner = owner;
    }

    @Override
    public boolean touchDown(float x, float y, int pointer) {

        // Returns the play scene to its play state and turns its input handling back on.
        owner.game.setState(owner.game.STATE_PLAY);
        owner.game.setInputEnabled(true);
        // The music that the pause paused plays again; no click sound plays here.
        MusicPlayer.playMusic(true);

        return false;
    }
}
