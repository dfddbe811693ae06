package game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.n;
import com.badlogic.gdx.o;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;

import util.ScreenConfig;

/**
 * Base screen holding the scene2d stage; input is handed to the stage and the screen through an
 * input multiplexer and withheld while an action runs.
 */
public abstract class BaseScreen extends n implements ScreenBase {
	private BaseGame screenListener;
	public Stage stage;
	private o inputMultiplexer;
	private ScreenConfig screenConfig;
	protected Color clearColor;
	private boolean catchBack;
	private boolean catchMenu;
	protected boolean finished = false;
	
	public BaseScreen(Stage stage, BaseGame screenListener,
			ScreenConfig screenConfig) {
		this.init(stage, screenListener, screenConfig);
	}

	@Override
	public void enter() {
		// enter() marks the screen finished, which o() reports.
		finished = true;
	}
	
	@Override
	public void update(float t) {

	}

	public void setScreenListener(BaseGame baseGame) {
		this.screenListener = baseGame;
	}

	/**
	 * Input is turned off until the transition ends; the switch action then sets the new screen.
	 */
	public void switchScreen(ScreenBase screen, Action trans) {
		this.setInputEnabled(false);
		
		this.stage.f().a(trans.a(new ScreenSwitchAction(this, screen) ));
	}
	
	public void runAction(Action action){
		// Input stays as the caller left it until the action finishes and the toggle turns it back
		// on.
		this.stage.f().a(action.a(new PauseToggleAction(this)));
	}
	
	protected void init(Stage stage, BaseGame screenListener,
			ScreenConfig screenConfig) {
		this.clearColor = Color.c;
		
		this.setScreenListener(screenListener);
		
		this.stage = stage;
		this.inputMultiplexer = new o(stage, this);
		
		this.screenConfig = screenConfig;

		Gdx.input.a(false);
		Gdx.input.b(false);
	}
	
	public void clearScreen(Color c) {
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		// The clear colour is set after the clear, so it takes effect on the next frame's clear.
		Gdx.gl.glClearColor(c.r, c.g, c.b, c.a);
	}
	
	public void setInputEnabled(boolean enabled) {
		Gdx.input.a(enabled ? this.getInputMultiplexer() : null);
	}

	@Override
	public void render(float t) {
		this.applyClearColor();
		this.stage.a(t);
		stage.e();
	}

	@Override
	public void b(int width, int height) {

	}

	protected void setCatchBack(boolean catchBack) {
		this.catchBack = catchBack;
		Gdx.input.a(this.catchBack);
	}

	@Override
	public boolean b(int keycode) {
		switch (keycode) {
		case Input.Keys.BACK:
			this.handleBack();
			break;
		case Input.Keys.MENU:
			this.onMenuKey();
			break;
		}
		return super.b(keycode);
	}

	@Override
	public void pause() {

	}

	@Override
	public void resize() {
		// Reapplies the back and menu key catch flags, since other screens may have changed the
		// shared input state.
		Gdx.input.a(this.catchBack);
		Gdx.input.b(this.catchMenu);
	}
	
	protected void handleBack() {
		openMenu();
	}

	@Override
	public boolean o() {
		return finished;
	}
	
	public boolean isLoaded() {
		return o();
	}

	/**
	 * Builds the screen through whichever build step it names, then marks it loaded.
	 */
	public void load() {
		create();
		buildLayout();
		layoutElements();
		enter();
		finished = true;
	}

	public void show() {
		onResume();
		dismiss();
		onResumeScreen();
	}

	public BaseGame getScreenListener() {
		return screenListener;
	}

	public void applyClearColor() {
		this.clearScreen(clearColor);
	}
	
	protected o getInputMultiplexer() {
		return inputMultiplexer;
	}
	
	protected void onMenuKey() {

	}

}
