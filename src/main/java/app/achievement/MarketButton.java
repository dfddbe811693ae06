package app.achievement;

import platform.Platform;
import game.Prefs;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.utils.ah;

class MarketButton extends b_2
{
    final AchievementScreen screen;

    MarketButton(AchievementScreen screen, com.badlogic.gdx.graphics.g2d.r region, ah scaling, int align, String name)
    {
        super(region, scaling, align, name);
        this.screen = screen;
    }

    @Override
    public boolean a(float x, float y, int pointer)
    {
        // Opening the store page also unlocks achievement 14, whether or not the page could be
        // opened.
        Platform.openUrl("market://details?id=raiden.main");
        Prefs.saveAchievement(14, true);
        return false;
    }
}
