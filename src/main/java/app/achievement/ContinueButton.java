package app.achievement;

import util.MusicPlayer;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.utils.ah;

class ContinueButton extends b_2
{
    final AchievementScreen screen;

    ContinueButton(AchievementScreen screen, com.badlogic.gdx.graphics.g2d.r region, ah scaling, int align, String name)
    {
        super(region, scaling, align, name);
        this.screen = screen;
    }

    /**
     * The first two taps each turn one page, but only after the previous scroll has finished; the
     * third tap returns to the menu. A click sound plays every time.
     */
    @Override
    public boolean a(float x, float y, int pointer)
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
            screen.switchScreen(new MenuScreen(screen.getScreenListener()), com.badlogic.gdx.d.a.a.d.c(0.3f));
        }
        MusicPlayer.playSfx(screen.assets.click1Sound);
        return false;
    }
}
