/*
 * Slider listener that applies the options panel's volume slider to the music.
 */
package app.pause;

import util.MusicPlayer;

import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Slider.ValueChangedListener;

class VolumeListener implements ValueChangedListener {

    final OptionsPanel owner;

    VolumeListener(OptionsPanel owner) {
        this.owner = owner;
    }

    @Override
    public void changed(Slider slider, float value) {
        // value lies between 0 and 1, the slider's range.
        MusicPlayer.setMusicVolume(value);
    }
}
