package app.game.hud;

import game.Globals;
import game.PlayScene;
import app.achievement.LoadingScreen;
import util.MusicPlayer;

import com.badlogic.gdx.d.a.a.d;
import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

/**
 * Jumps ahead by setting the level floor to 1 and loading a fresh PlayScene behind a loading
 * screen with a 0.3 s transition. Music is disposed first.
 */
class SkipButton extends b_2 {
    final GameHud hud;

    SkipButton(GameHud hud, r region, ah scaling, int align, String name) {
        super(region, scaling, align, name);
        this.hud = hud;
    }

    @Override
    public boolean a(float x, float y, int pointer) {
        hud.world.player.setControlEnabled(false);
        Globals.minLevel = 1;
        MusicPlayer.disposeMusic();
        hud.world.switchScreen(new LoadingScreen(hud.world.getScreenListener(), new PlayScene(hud.world.getScreenListener())), d.c(0.3f));
        return true;
    }

    @Override
    public void b(float x, float y, int pointer) {
        hud.world.player.setControlEnabled(true);
    }
}
