/*
 * Board for the fourteenth achievement row. A touch opens a store page through Platform.openUrl
 * and saves achievement 14 as unlocked, which shows on the next layout; it returns false.
 */
package app.achievement;

import platform.Platform;
import game.Prefs;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;

class MarketButton extends Image
{
    final AchievementScreen screen;

    MarketButton(AchievementScreen screen, TextureRegion region, Scaling scaling, int align, String name)
    {
        super(region, scaling, align, name);
        this.screen = screen;
    }

    @Override
    public boolean touchDown(float x, float y, int pointer)
    {
        Platform.openUrl("market://details?id=raiden.main");
        Prefs.saveAchievement(14, true);
        return false;
    }
}
