/*
 * Options screen with a music volume slider and three rows of two boxes, for control mode,
 * vibration and particles. The box buttons only write a GameConfig field. On each update, update
 * finds the three hook images by actor name and moves each one over the left or right box that
 * matches its field. The slider writes through VolumeListener, and the cancel button saves
 * settings and returns to the menu.
 */
package app.achievement;

import game.BaseGame;
import game.BaseScreen;
import game.GameConfig;
import util.MusicPlayer;
import util.ScreenConfig;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.FadeIn;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.tablelayout.Table;
import com.badlogic.gdx.utils.Scaling;

public class OptionsScreen extends BaseScreen {
    // --------------- ATTRIBUTES ------------------
    GameAssets assets;

    /**
     * Layout anchors: row n sits rowHeight * n below controlY, left boxes start near controlX + 80
     * and right boxes 200 further right.
     */
    int controlY = 575;
    int controlX = 90;
    int rowHeight = 140;
    
    // ---------------- CTOR -----------------------
    public OptionsScreen(BaseGame game) {
        super(new Stage(480, 800, true), game, new ScreenConfig());
        assets = GameAssets.getInstance();
        setCatchBack(true);
    }

    // ------------- METHODS ----------------------
    @Override
    public void buildLayout() {

        // Background.
        Image background = new Image(assets.background, Scaling.none, 1, "bg");
        // Halving RGB dims the background so the board and boxes stand out.
        background.color.set(0.5f, 0.5f, 0.5f, 1);
        background.x = 0;
        background.y = 0;
        stage.addActor(background);
        // Back Button.
        Image btnCancel = new ReturnOkButton(this, assets.buttonCancel, Scaling.none, 1, "btnCancel");
        // Centred horizontally, then shifted 5 to the right.
        btnCancel.x = stage.width() / 2 - assets.buttonCancel.getRegionWidth() / 2 + 5;
        btnCancel.y = 30;
        stage.addActor(btnCancel);
        // Option board.
        Image board = new Image(assets.optionBoard, Scaling.none, 1, "board");
        board.x = stage.width() / 2 - assets.optionBoard.getRegionWidth() / 2;
        // Centred vertically and raised 30; a board 600 high gives y = 400 - 300 + 30 = 130.
        board.y = stage.height() / 2 - assets.optionBoard.getRegionHeight() / 2 + 30;
        stage.addActor(board);

        // Music Volume
        Slider volumeSlider = new Slider(0, 1, 0.01f, assets.skin);
        // Range 0 to 1 in 0.01 steps, starting at MusicPlayer.volume so the knob shows the current
        // level.
        volumeSlider.setValue(MusicPlayer.volume);
        volumeSlider.width = 300;
        volumeSlider.setValueChangedListener(new VolumeListener(this));

        Table table = new Table();
        table.width = stage.width();
        // The table spans the full width of 480 and 800 - 195 = 605 of the height, and holds only
        // the slider.
        table.height = stage.height() - 195;
        table.align(3);
        table.add(volumeSlider);
        stage.addActor(table);

        // Touch Control
        Image controlTouchButton = new TouchControlButton(this, assets.optionBox, Scaling.none, 1, "controlTouch");
        controlTouchButton.x = controlX + 80 - 10;
        // First row: the left box sits at x 160 (90 + 80 - 10) and y 425 (575 - 140 - 10); the
        // right box below is at x 360.
        controlTouchButton.y = controlY - rowHeight * 1 - 10;
        stage.addActor(controlTouchButton);
        // Acc Control
        Image controlAccButton = new AccControlButton(this, assets.optionBox, Scaling.none, 1, "controlAcc");
        controlAccButton.x = controlX + 80 + 200 - 10;
        controlAccButton.y = controlY - rowHeight * 1 - 10;
        stage.addActor(controlAccButton);
        // Control Hook
        Image controlHook = new Image(assets.optionHook, Scaling.none, 1, "controlHook");
        // Starts at x 162 and y 435; update then moves it to x 166 for mode 0 or 366 for mode 1.
        controlHook.x = controlX + 80 - 8;
        controlHook.y = controlY - rowHeight * 1;
        stage.addActor(controlHook);
        
        // Vibrate On
        Image vibrateOnButton = new VibrateOnButton(this, assets.optionBox, Scaling.none, 1, "VibrateOn");
        // The left box is VibrateOnButton, which sets vibrateOn to false; update puts the hook on
        // the left when vibrateOn is false.
        vibrateOnButton.x = controlX + 80 - 10;
        // Second row: boxes at y 285 (575 - 280 - 10), hook at y 295.
        vibrateOnButton.y = controlY - rowHeight * 2 - 10;
        stage.addActor(vibrateOnButton);
        // Vibrate Off
        Image vibrateOffButton = new VibrateOffButton(this, assets.optionBox, Scaling.none, 1, "VibrateOff");
        vibrateOffButton.x = controlX + 80 + 200 - 10;
        vibrateOffButton.y = controlY - rowHeight * 2 - 10;
        stage.addActor(vibrateOffButton);
        // Vibrate Hook
        Image vibrateHook = new Image(assets.optionHook, Scaling.none, 1, "vibrateHook");
        vibrateHook.x = controlX + 80 - 8;
        vibrateHook.y = controlY - rowHeight * 2;
        stage.addActor(vibrateHook);        
        
        // Particle On
        Image particleOnButton = new ParticleOnButton(this, assets.optionBox, Scaling.none, 1, "particleOn");
        // The left box is ParticleOnButton, which sets particleOn to false, matching update's left
        // hook position.
        particleOnButton.x = controlX + 80 - 10;
        // Third row: boxes at y 145 (575 - 420 - 10), hook at y 155.
        particleOnButton.y = controlY - rowHeight * 3 - 10;
        stage.addActor(particleOnButton);
        // Particle Off
        Image particleOffButton = new ParticleOffButton(this, assets.optionBox, Scaling.none, 1, "particleOff");
        particleOffButton.x = controlX + 80 + 200 - 10;
        particleOffButton.y = controlY - rowHeight * 3 - 10;
        stage.addActor(particleOffButton);
        // Particle Hook
        Image particleHook = new Image(assets.optionHook, Scaling.none, 1, "particleHook");
        particleHook.x = controlX + 80 - 8;
        particleHook.y = controlY - rowHeight * 3;
        stage.addActor(particleHook);             
        
    }

    @Override
    public void update(float delta) {
        // Control mode
        Image controlHook = ((Image) stage.findActor("controlHook"));
        // The hooks are found by the names given in buildLayout; renaming an actor there would
        // leave the lookup null and make the assignment throw. Control modes other than 0 and 1
        // leave the hook where it was.
        switch (GameConfig.controlMode) {
            case 0:
                controlHook.x = controlX + 80 - 4;
                break;
            case 1:
                controlHook.x = controlX + 80 + 200 - 4;
                break;
        }
        // Vibrate mode
        Image vibrateHook = ((Image) stage.findActor("vibrateHook"));
        // Unlike the control row, each boolean always chooses one of the two positions.
        if (!GameConfig.vibrateOn)
        	vibrateHook.x = controlX + 80 - 4;
        else
        	vibrateHook.x = controlX + 80 + 200 - 4;
        // Particle mode
        Image particleHook = ((Image) stage.findActor("particleHook"));
        if (!GameConfig.particleOn)
        	particleHook.x = controlX + 80 - 4;
        else
        	particleHook.x = controlX + 80 + 200 - 4;        
    }

    @Override
    public void dispose() {
    }

    @Override
    public void handleBack() {
        // Leaving with the back key does not call Prefs.saveSettings, unlike the cancel button.
        switchScreen(new MenuScreen(this.getScreenListener()), FadeOut.$(0.3f));
    }

    @Override
    public void onResume() {
        // The stage becomes invisible, then fades in over 0.3 seconds.
        stage.getRoot().color.a = 0;
        runAction(FadeIn.$(0.3f));
    }
}
