package app.pause;

import util.MusicPlayer;

import com.badlogic.gdx.d.a.b.m;
import com.badlogic.gdx.d.a.b.o;

/**
 * Applies the slider value to the music volume as the slider moves; it is not saved until the
 * panel closes.
 */
class VolumeListener implements o {

    final OptionsPanel owner;

    VolumeListener(OptionsPanel owner) {
        this.owner = owner;
    }

    @Override
    public void a(m slider, float value) {
        MusicPlayer.setMusicVolume(value);
    }
}
