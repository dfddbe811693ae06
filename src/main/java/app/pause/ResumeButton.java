package app.pause;

import util.MusicPlayer;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

/**
 * Resumes play by setting the scene state to zero and reactivating it.
 */
class ResumeButton extends b_2 {

    final PauseMenu owner;

    ResumeButton(PauseMenu owner, r region, ah scaling, int align,
                 String name) {
        super(region, scaling, align, name);
        this.owner = owner;
    }

    @Override
    public boolean a(float x, float y, int pointer) {

        owner.game.setState(owner.game.STATE_PLAY);
        owner.game.setInputEnabled(true);
        // The music that the pause paused plays again; no click sound plays here.
        MusicPlayer.playMusic(true);

        return false;
    }
}
