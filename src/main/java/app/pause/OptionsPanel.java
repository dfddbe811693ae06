package app.pause;

import game.GameConfig;
import game.Prefs;
import app.achievement.GameAssets;
import util.MusicPlayer;

import com.badlogic.gdx.d.a.b.a.d;
import com.badlogic.gdx.d.a.b.m;
import com.badlogic.gdx.d.a.i;
import com.badlogic.gdx.g;
import com.badlogic.gdx.utils.ah;

/**
 * Options panel with a volume slider and three two-choice rows; a marker sits over the active
 * choice.
 */
public class OptionsPanel {
    private GameAssets assets = GameAssets.getInstance();
    /**
     * The rows are spaced 140 units down from 590, so rows one to three sit at y 450, 310 and 170.
     */
    int  topY = 590;
    int  leftX = 90;
    int rowHeight = 140;

    private PauseMenu pauseMenu;
    private i stage;

    public OptionsPanel(final PauseMenu pauseMenu) {
        this.pauseMenu = pauseMenu;

        stage = new i( 480.0F, 800.0F, true);
        g.d.a(stage);

        buildUi();

    }

    public void buildUi() {
        com.badlogic.gdx.d.a.b.b_2 bg = new com.badlogic.gdx.d.a.b.b_2(assets.background,
                ah.none, 1, "bg");
        bg.n_2.a(0.5f, 0.5f, 0.5f, 1.0f);
        bg.e_3 = 0;
        bg.f_2 = 0;
        stage.a(bg);

        com.badlogic.gdx.d.a.b.b_2 closeBtn = new OptionsCloseButton(this,
                assets.buttonCancel, ah.none, 1, "btnCancel");
        // Roughly centred, with a 5-unit shift to the right.
        closeBtn.e_3 = stage.a()/2 - assets.buttonCancel.h()/2+5;
        closeBtn.f_2 = 20;
        stage.a(closeBtn);

        com.badlogic.gdx.d.a.b.b_2 board = new com.badlogic.gdx.d.a.b.b_2(assets.optionBoard,
                ah.none, 1, "board");
        board.e_3 = stage.a() / 2 - assets.optionBoard.h()/2;
        // Centred vertically and then raised 30 units.
        board.f_2 = stage.b()/ 2 - assets.optionBoard.i()/ 2 + 30;
        stage.a(board);

        // Create the volume slider
        m volumeSlider =
                new m(0, 1, 0.01f, assets.skin);
        volumeSlider.b(MusicPlayer.volume);
        volumeSlider.g_2 = 300;
        volumeSlider.a(new VolumeListener(this));
        d table = new d();
        table.g_2 = stage.a() ;
        // The slider row is placed 195 units below the top of the stage.
        table.h_2 = stage.b() - 195;
        table.c(3);
        table.d(volumeSlider);
        stage.a(table);

        com.badlogic.gdx.d.a.b.b_2 controlTouchBtn = new ControlTouchButton(this,
                assets.optionBox, ah.none, 1, "controlTouch");
        // The left box sits at x 160 and the right one at 360 (leftX 90 plus 80, plus 200 for the
        // right, minus 10).
        controlTouchBtn.e_3 = leftX+80-10;
        controlTouchBtn.f_2 = topY-rowHeight*1-10;
        stage.a(controlTouchBtn);
        com.badlogic.gdx.d.a.b.b_2 controlAccBtn = new ControlAccButton(this,
                assets.optionBox, ah.none, 1, "controlAcc");
        controlAccBtn.e_3 = leftX+80+200-10;
        controlAccBtn.f_2 = topY-rowHeight*1-10;
        stage.a(controlAccBtn);
        com.badlogic.gdx.d.a.b.b_2 controlHook = new com.badlogic.gdx.d.a.b.b_2(assets.optionHook,
                ah.none, 1, "controlHook");
        // This is only the initial marker position; refreshToggles moves it to x 166 or 366 every
        // frame.
        controlHook.e_3 = leftX+72;
        controlHook.f_2 = topY-rowHeight*1;
        stage.a(controlHook);

        com.badlogic.gdx.d.a.b.b_2 vibrateOnBtn = new VibrateOnButton(this,
                assets.optionBox, ah.none, 1, "VibrateOn");
        vibrateOnBtn.e_3 = leftX+80-10;
        vibrateOnBtn.f_2 = topY-rowHeight*2-10;
        stage.a(vibrateOnBtn);
        com.badlogic.gdx.d.a.b.b_2 vibrateOffBtn = new VibrateOffButton(this,
                assets.optionBox, ah.none, 1, "VibrateOff");
        vibrateOffBtn.e_3 = leftX+80+200-10;
        vibrateOffBtn.f_2 = topY-rowHeight*2-10;
        stage.a(vibrateOffBtn);
        com.badlogic.gdx.d.a.b.b_2 vibrateHook = new com.badlogic.gdx.d.a.b.b_2(assets.optionHook,
                ah.none, 1, "vibrateHook");
        vibrateHook.e_3 = leftX+72;
        vibrateHook.f_2 = topY-rowHeight*2;
        stage.a(vibrateHook);

        com.badlogic.gdx.d.a.b.b_2 particleOnBtn = new ParticleOnButton(this,
                assets.optionBox, ah.none, 1, "particleOn");
        particleOnBtn.e_3 = leftX+80-10;
        particleOnBtn.f_2 = topY-rowHeight*3-10;
        stage.a(particleOnBtn);
        com.badlogic.gdx.d.a.b.b_2 particleOffBtn = new ParticleOffButton(this,
                assets.optionBox, ah.none, 1, "particleOff");
        particleOffBtn.e_3 = leftX+80+200-10;
        particleOffBtn.f_2 = topY-rowHeight*3-10;
        stage.a(particleOffBtn);
        com.badlogic.gdx.d.a.b.b_2 particleHook = new com.badlogic.gdx.d.a.b.b_2(assets.optionHook,
                ah.none, 1, "particleHook");
        particleHook.e_3 = leftX+72;
        particleHook.f_2 = topY-rowHeight*3;
        stage.a(particleHook);
    }

    /**
     * Finds the markers by actor name, so those names must match the ones given in buildUi.
     */
    public void refreshToggles() {
        com.badlogic.gdx.d.a.b.b_2 controlHookActor =
                (com.badlogic.gdx.d.a.b.b_2)stage.a("controlHook");
        // Control modes other than 0 or 1 leave the marker where it was.
        switch (GameConfig.controlMode) {
            case 0:
                controlHookActor.e_3 = leftX+76;
                break;
            case 1:
                controlHookActor.e_3 = leftX+76+200;
                break;
            default:
                break;
        }
        com.badlogic.gdx.d.a.b.b_2 vibrateHookActor =
                (com.badlogic.gdx.d.a.b.b_2)stage.a("vibrateHook");
        // The left box sets vibrateOn to false, so the marker is on the left when vibration is
        // off.
        if (!GameConfig.vibrateOn)
            vibrateHookActor.e_3 = leftX+76;
        else
            vibrateHookActor.e_3 = leftX+76+200;
        com.badlogic.gdx.d.a.b.b_2 particleHookActor =
                (com.badlogic.gdx.d.a.b.b_2)stage.a("particleHook");
        if (!GameConfig.particleOn)
            particleHookActor.e_3 = leftX+76;
        else
            particleHookActor.e_3 = leftX+76+200;
    }

    public void act() {
        refreshToggles();
        stage.e();
        stage.a(g.b.e());
    }

    /**
     * Settings are written only here, so changes made in the panel are saved only when it closes.
     */
    public void close() {
        MusicPlayer.playSfx(assets.click1Sound);
        Prefs.saveSettings();
        pauseMenu.state = pauseMenu.STATE_MENU;
        g.d.a(pauseMenu.stage);
    }

    public void onBack() {
        close();
    }

}
