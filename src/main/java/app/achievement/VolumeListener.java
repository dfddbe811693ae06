/*
 * Slider listener that passes each new value straight to MusicPlayer.setMusicVolume. With the
 * OptionsScreen slider, that value lies between 0 and 1 in 0.01 steps.
 */
package app.achievement;

import util.MusicPlayer;
import com.badlogic.gdx.scenes.scene2d.ui.Slider.ValueChangedListener;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;

class VolumeListener implements ValueChangedListener {
    // -------------- ATTRIBUTES ------------------
    final OptionsScreen owner;

    // ------------------ CTOR --------------------
    VolumeListener(OptionsScreen owner) {
        this.owner = owner;
    }

    // ------------------ METHODS -----------------
    @Override
    public void changed(Slider slider, float value) {
        MusicPlayer.setMusicVolume(value);
    }
}
