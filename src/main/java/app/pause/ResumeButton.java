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

    ResumeButton(PauseMenu owner, r texture, ah touchableSelf, int zIndex,
                 String name) {
        super(texture, touchableSelf, zIndex, name);
        this.owner = owner;
    }

    @Override
    public boolean a(float x, float y, int button) {

        owner.game.setState((byte) 0);
        owner.game.setInputEnabled(true);
        // The music that the pause paused plays again; no click sound plays here.
        MusicPlayer.playMusic(true);

        return false;
    }
}
