package app.achievement;

import util.MusicPlayer;

/**
 * Forwards every slider change straight to the music volume.
 */
class VolumeListener implements com.badlogic.gdx.d.a.b.o {
    // -------------- ATTRIBUTES ------------------
    final OptionsScreen owner;

    // ------------------ CTOR --------------------
    VolumeListener(OptionsScreen owner) {
        this.owner = owner;
    }

    // ------------------ METHODS -----------------
    @Override
    public void a(com.badlogic.gdx.d.a.b.m slider, float value) {
        // Value is within 0 to 1 as set by the slider range.
        MusicPlayer.setMusicVolume(value);
    }
}
