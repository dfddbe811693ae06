package app.achievement;

import game.BaseGame;
import game.BaseScreen;
import game.GameConfig;
import util.MusicPlayer;
import util.ScreenConfig;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.utils.ah;

/**
 * Options screen; the hook actors mark the chosen column in each row and are moved every update.
 */
public class OptionsScreen extends BaseScreen {
    // --------------- ATTRIBUTES ------------------
    GameAssets assets;

    /**
     * Rows count down from controlY by rowHeight: 575 - 140 gives 435, 295, 155 for rows 1 to 3.
     */
    int controlY = 575;
    int controlX = 90;
    int rowHeight = 140;
    
    // ---------------- CTOR -----------------------
    public OptionsScreen(BaseGame game) {
        super(new com.badlogic.gdx.d.a.i(480, 800, true), game, new ScreenConfig());
        assets = GameAssets.getInstance();
        setCatchBack(true);
    }

    // ------------- METHODS ----------------------
    @Override
    public void buildLayout() {

        // Background.
        b_2 background = new b_2(assets.background, ah.none, 1, "bg");
        background.n_2.a(0.5f, 0.5f, 0.5f, 1);
        background.e_3 = 0;
        background.f_2 = 0;
        stage.a(background);
        // Back Button.
        b_2 btnCancel = new ReturnOkButton(this, assets.buttonCancel, ah.none, 1, "btnCancel");
        btnCancel.e_3 = stage.a() / 2 - assets.buttonCancel.h() / 2 + 5;
        btnCancel.f_2 = 30;
        stage.a(btnCancel);
        // Option board.
        b_2 board = new b_2(assets.optionBoard, ah.none, 1, "board");
        board.e_3 = stage.a() / 2 - assets.optionBoard.h() / 2;
        board.f_2 = stage.b() / 2 - assets.optionBoard.i() / 2 + 30;
        stage.a(board);

        // Music Volume
        com.badlogic.gdx.d.a.b.m volumeSlider = new com.badlogic.gdx.d.a.b.m(0, 1, 0.01f, assets.skin);
        volumeSlider.b(MusicPlayer.volume);
        volumeSlider.g_2 = 300;
        volumeSlider.a(new VolumeListener(this));

        com.badlogic.gdx.d.a.b.a.d table = new com.badlogic.gdx.d.a.b.a.d();
        table.g_2 = stage.a();
        table.h_2 = stage.b() - 195;
        table.c(3);
        table.d(volumeSlider);
        stage.a(table);

        // Touch Control
        b_2 controlTouchButton = new TouchControlButton(this, assets.optionBox, ah.none, 1, "controlTouch");
        // Left column x is controlX + 70 = 160; the right column adds 200, giving 360.
        controlTouchButton.e_3 = controlX + 80 - 10;
        controlTouchButton.f_2 = controlY - rowHeight * 1 - 10;
        stage.a(controlTouchButton);
        // Acc Control
        b_2 controlAccButton = new AccControlButton(this, assets.optionBox, ah.none, 1, "controlAcc");
        controlAccButton.e_3 = controlX + 80 + 200 - 10;
        controlAccButton.f_2 = controlY - rowHeight * 1 - 10;
        stage.a(controlAccButton);
        // Control Hook
        b_2 controlHook = new b_2(assets.optionHook, ah.none, 1, "controlHook");
        // Hooks start 2 to the right of the box; update moves them to +6, so this start position
        // shows only on the first frame.
        controlHook.e_3 = controlX + 80 - 8;
        controlHook.f_2 = controlY - rowHeight * 1;
        stage.a(controlHook);
        
        // Vibrate On
        b_2 vibrateOnButton = new VibrateOnButton(this, assets.optionBox, ah.none, 1, "VibrateOn");
        vibrateOnButton.e_3 = controlX + 80 - 10;
        vibrateOnButton.f_2 = controlY - rowHeight * 2 - 10;
        stage.a(vibrateOnButton);
        // Vibrate Off
        b_2 vibrateOffButton = new VibrateOffButton(this, assets.optionBox, ah.none, 1, "VibrateOff");
        vibrateOffButton.e_3 = controlX + 80 + 200 - 10;
        vibrateOffButton.f_2 = controlY - rowHeight * 2 - 10;
        stage.a(vibrateOffButton);
        // Vibrate Hook
        b_2 vibrateHook = new b_2(assets.optionHook, ah.none, 1, "vibrateHook");
        vibrateHook.e_3 = controlX + 80 - 8;
        vibrateHook.f_2 = controlY - rowHeight * 2;
        stage.a(vibrateHook);        
        
        // Particle On
        b_2 particleOnButton = new ParticleOnButton(this, assets.optionBox, ah.none, 1, "particleOn");
        particleOnButton.e_3 = controlX + 80 - 10;
        particleOnButton.f_2 = controlY - rowHeight * 3 - 10;
        stage.a(particleOnButton);
        // Particle Off
        b_2 particleOffButton = new ParticleOffButton(this, assets.optionBox, ah.none, 1, "particleOff");
        particleOffButton.e_3 = controlX + 80 + 200 - 10;
        particleOffButton.f_2 = controlY - rowHeight * 3 - 10;
        stage.a(particleOffButton);
        // Particle Hook
        b_2 particleHook = new b_2(assets.optionHook, ah.none, 1, "particleHook");
        particleHook.e_3 = controlX + 80 - 8;
        particleHook.f_2 = controlY - rowHeight * 3;
        stage.a(particleHook);             
        
    }

    @Override
    public void update(float delta) {
        // Control mode
        b_2 controlHook = ((b_2) stage.a("controlHook"));
        // Any control mode other than 0 or 1 leaves the hook where it was.
        switch (GameConfig.controlMode) {
            case 0:
                controlHook.e_3 = controlX + 80 - 4;
                break;
            case 1:
                controlHook.e_3 = controlX + 80 + 200 - 4;
                break;
        }
        // Vibrate mode
        b_2 vibrateHook = ((b_2) stage.a("vibrateHook"));
        // Hook on the left column means off: VibrateOnButton sits left but sets vibrateOn to
        // false.
        if (!GameConfig.vibrateOn)
        	vibrateHook.e_3 = controlX + 80 - 4;
        else
        	vibrateHook.e_3 = controlX + 80 + 200 - 4;
        // Particle mode
        b_2 particleHook = ((b_2) stage.a("particleHook"));
        if (!GameConfig.particleOn)
        	particleHook.e_3 = controlX + 80 - 4;
        else
        	particleHook.e_3 = controlX + 80 + 200 - 4;        
    }

    @Override
    public void dispose() {
    }

    @Override
    public void handleBack() {
        switchScreen(new MenuScreen(this.getScreenListener()), com.badlogic.gdx.d.a.a.d.c(0.3f));
    }

    @Override
    public void onResume() {
        stage.f().n_2.r_2 = 0;
        runAction(com.badlogic.gdx.d.a.a.b_2.c(0.3f));
    }
}
