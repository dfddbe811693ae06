/*
 * Continue button for the achievement screen. While fewer than two taps have been accepted, a tap
 * starts a one-page slide, but only once the previous slide's ten frames are done. Any tap after
 * that returns to the menu.
 */
package app.achievement;

import util.MusicPlayer;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;

class ContinueButton extends Image
{
    final AchievementScreen screen;

    ContinueButton(AchievementScreen screen, TextureRegion region, Scaling scaling, int align, String name)
    {
        super(region, scaling, align, name);
        this.screen = screen;
    }

    @Override
    public boolean touchDown(float x, float y, int pointer)
    {
        if (screen.tapCount < 2)
        {
            if (screen.cooldown >= 10)
            {
                screen.tapCount++;
                screen.cooldown = 0;
            }
        } else
        {
            screen.switchScreen(new MenuScreen(screen.getScreenListener()), FadeOut.$(0.3f));
        }
        // The click sound plays on every touch, including taps that are ignored during a slide.
        MusicPlayer.playSfx(screen.assets.click1Sound);
        return false;
    }
}
