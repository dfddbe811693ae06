/*
 * Options overlay for the pause menu, holding a music volume slider and three two-choice rows for
 * control mode, vibration and particles on a private 480 by 800 stage that takes input while open.
 * Each row has a left and a right box button that writes GameConfig directly, plus a hook image
 * that refreshToggles moves over the chosen box every frame from act. close saves the settings
 * through Prefs and hands state and input back to the PauseMenu that created the panel.
 */
package app.pause;

import game.GameConfig;
import game.Prefs;
import app.achievement.GameAssets;
import util.MusicPlayer;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.tablelayout.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Scaling;

public class OptionsPanel {
    private GameAssets assets = GameAssets.getInstance();
    /**
     * Row layout origin: row n's boxes sit at y = topY - rowHeight*n - 10, giving 440, 300 and 160
     * for rows one to three, with each hook 10 units higher.
     */
    int  topY = 590;
    /**
     * Left boxes sit at leftX+70 = 160 and right boxes at leftX+270 = 360.
     */
    int  leftX = 90;
    int rowHeight = 140;

    private PauseMenu pauseMenu;
    private Stage stage;

    public OptionsPanel(final PauseMenu pauseMenu) {
        this.pauseMenu = pauseMenu;

        stage = new Stage( 480.0F, 800.0F, true);
        // Replaces the pause menu's input processor until close restores it.
        Gdx.input.setInputProcessor(stage);

        buildUi();

    }

    public void buildUi() {
        Image bg = new Image(assets.background,
                Scaling.none, 1, "bg");
        bg.color.set(0.5f, 0.5f, 0.5f, 1.0f);
        bg.x = 0;
        bg.y = 0;
        stage.addActor(bg);

        Image closeBtn = new OptionsCloseButton(this,
                assets.buttonCancel, Scaling.none, 1, "btnCancel");
        // Centred on the 480-wide stage, then shifted 5 units right.
        closeBtn.x = stage.width()/2 - assets.buttonCancel.getRegionWidth()/2+5;
        closeBtn.y = 20;
        stage.addActor(closeBtn);

        Image board = new Image(assets.optionBoard,
                Scaling.none, 1, "board");
        board.x = stage.width() / 2 - assets.optionBoard.getRegionWidth()/2;
        // Centres the board vertically, then raises it by 30.
        board.y = stage.height()/ 2 - assets.optionBoard.getRegionHeight()/ 2 + 30;
        stage.addActor(board);

        // Create the volume slider
        Slider volumeSlider =
                new Slider(0, 1, 0.01f, assets.skin);
        // The slider runs from 0 to 1 in steps of 0.01 and starts at the current music volume.
        volumeSlider.setValue(MusicPlayer.volume);
        volumeSlider.width = 300;
        volumeSlider.setValueChangedListener(new VolumeListener(this));
        Table table = new Table();
        table.width = stage.width() ;
        // The table spans the full stage width and 605 units of its height to place the slider.
        table.height = stage.height() - 195;
        table.align(3);
        table.add(volumeSlider);
        stage.addActor(table);

        Image controlTouchBtn = new ControlTouchButton(this,
                assets.optionBox, Scaling.none, 1, "controlTouch");
        controlTouchBtn.x = leftX+80-10;
        controlTouchBtn.y = topY-rowHeight*1-10;
        stage.addActor(controlTouchBtn);
        Image controlAccBtn = new ControlAccButton(this,
                assets.optionBox, Scaling.none, 1, "controlAcc");
        controlAccBtn.x = leftX+80+200-10;
        controlAccBtn.y = topY-rowHeight*1-10;
        stage.addActor(controlAccBtn);
        // The starting x of leftX+72 lasts only until the first act, when refreshToggles moves the
        // hook to leftX+76 or leftX+276.
        Image controlHook = new Image(assets.optionHook,
                Scaling.none, 1, "controlHook");
        controlHook.x = leftX+72;
        controlHook.y = topY-rowHeight*1;
        stage.addActor(controlHook);

        Image vibrateOnBtn = new VibrateOnButton(this,
                assets.optionBox, Scaling.none, 1, "VibrateOn");
        vibrateOnBtn.x = leftX+80-10;
        vibrateOnBtn.y = topY-rowHeight*2-10;
        stage.addActor(vibrateOnBtn);
        Image vibrateOffBtn = new VibrateOffButton(this,
                assets.optionBox, Scaling.none, 1, "VibrateOff");
        vibrateOffBtn.x = leftX+80+200-10;
        vibrateOffBtn.y = topY-rowHeight*2-10;
        stage.addActor(vibrateOffBtn);
        Image vibrateHook = new Image(assets.optionHook,
                Scaling.none, 1, "vibrateHook");
        vibrateHook.x = leftX+72;
        vibrateHook.y = topY-rowHeight*2;
        stage.addActor(vibrateHook);

        Image particleOnBtn = new ParticleOnButton(this,
                assets.optionBox, Scaling.none, 1, "particleOn");
        particleOnBtn.x = leftX+80-10;
        particleOnBtn.y = topY-rowHeight*3-10;
        stage.addActor(particleOnBtn);
        Image particleOffBtn = new ParticleOffButton(this,
                assets.optionBox, Scaling.none, 1, "particleOff");
        particleOffBtn.x = leftX+80+200-10;
        particleOffBtn.y = topY-rowHeight*3-10;
        stage.addActor(particleOffBtn);
        Image particleHook = new Image(assets.optionHook,
                Scaling.none, 1, "particleHook");
        particleHook.x = leftX+72;
        particleHook.y = topY-rowHeight*3;
        stage.addActor(particleHook);
    }

    /**
     * Looks up each hook by actor name, so those names must stay unique on this stage and match
     * buildUi. The left box stands for controlMode 0 or a false flag, and the right box for
     * controlMode 1 or a true flag. Any other controlMode leaves that hook where it was.
     */
    public void refreshToggles() {
        Image controlHookActor =
                (Image)stage.findActor("controlHook");
        switch (GameConfig.controlMode) {
            case 0:
                controlHookActor.x = leftX+76;
                break;
            case 1:
                controlHookActor.x = leftX+76+200;
                break;
            default:
                break;
        }
        Image vibrateHookActor =
                (Image)stage.findActor("vibrateHook");
        if (!GameConfig.vibrateOn)
            vibrateHookActor.x = leftX+76;
        else
            vibrateHookActor.x = leftX+76+200;
        Image particleHookActor =
                (Image)stage.findActor("particleHook");
        if (!GameConfig.particleOn)
            particleHookActor.x = leftX+76;
        else
            particleHookActor.x = leftX+76+200;
    }

    /**
     * Refreshes the hooks before drawing, so a box touched since the last frame shows its hook in
     * the new place.
     */
    public void act() {
        refreshToggles();
        stage.draw();
        stage.act(Gdx.graphics.getDeltaTime());
    }

    /**
     * Settings are saved on every close, including the back-key path, before input returns to the
     * pause menu's stage.
     */
    public void close() {
        MusicPlayer.playSfx(assets.click1Sound);
        Prefs.saveSettings();
        pauseMenu.state = pauseMenu.STATE_MENU;
        Gdx.input.setInputProcessor(pauseMenu.stage);
    }

    public void onBack() {
        close();
    }

}
