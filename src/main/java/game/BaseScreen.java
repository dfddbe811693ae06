/*
 * Abstract scene2d screen that owns a stage, clears and draws it on each render call, and routes
 * input to the stage first and then to itself through one multiplexer. Screen changes go through
 * switchScreen, which turns input off and attaches a ScreenSwitchAction to a transition on the
 * stage root. runAction instead attaches a PauseToggleAction, which turns input back on when its
 * action ends. The finished flag set by enter() and load() is what isFinished() and isLoaded()
 * report. Back-key presses open the menu by default, and the catch flags are reapplied to the
 * platform input by resize().
 */
package game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;

import util.ScreenConfig;

/**
 * Base screen holding the scene2d stage; input is handed to the stage and the screen through an
 * input multiplexer and withheld while an action runs.
 */
public abstract class BaseScreen extends InputAdapter implements ScreenBase {
	private BaseGame screenListener;
	public Stage stage;
	private InputMultiplexer inputMultiplexer;
	private ScreenConfig screenConfig;
	protected Color clearColor;
	/**
	 * Reapplied to Gdx.input by resize() along with catchBack, which is set through setCatchBack.
	 */
	private boolean catchBack;
	private boolean catchMenu;
	protected boolean finished = false;
	
	public BaseScreen(Stage stage, BaseGame screenListener,
			ScreenConfig screenConfig) {
		this.init(stage, screenListener, screenConfig);
	}

	@Override
	public void enter() {
		// enter() marks the screen finished, which isFinished() reports.
		finished = true;
	}
	
	@Override
	public void update(float t) {

	}

	public void setScreenListener(BaseGame baseGame) {
		this.screenListener = baseGame;
	}

	/**
	 * Only the ScreenSwitchAction is attached to the transition, so nothing in this class turns
	 * input back on after the switch.
	 */
	public void switchScreen(ScreenBase screen, Action trans) {
		this.setInputEnabled(false);
		
		this.stage.getRoot().action(trans.setCompletionListener(new ScreenSwitchAction(this, screen) ));
	}
	
	public void runAction(Action action){
		this.stage.getRoot().action(action.setCompletionListener(new PauseToggleAction(this)));
	}
	
	protected void init(Stage stage, BaseGame screenListener,
			ScreenConfig screenConfig) {
		this.clearColor = Color.BLACK;
		
		this.setScreenListener(screenListener);
		
		this.stage = stage;
		// The stage comes first, so an event the stage consumes never reaches this screen's
		// keyDown.
		this.inputMultiplexer = new InputMultiplexer(stage, this);
		
		this.screenConfig = screenConfig;

		Gdx.input.setCatchBackKey(false);
		Gdx.input.setCatchMenuKey(false);
	}
	
	public void clearScreen(Color c) {
		// glClear uses the clear color already set, so the color passed here takes effect from the
		// next clear onward.
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glClearColor(c.r, c.g, c.b, c.a);
	}
	
	public void setInputEnabled(boolean enabled) {
		// A null processor means no input events are delivered until this is called with true.
		Gdx.input.setInputProcessor(enabled ? this.getInputMultiplexer() : null);
	}

	@Override
	public void render(float t) {
		this.applyClearColor();
		this.stage.act(t);
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {

	}

	protected void setCatchBack(boolean catchBack) {
		this.catchBack = catchBack;
		Gdx.input.setCatchBackKey(this.catchBack);
	}

	@Override
	public boolean keyDown(int keycode) {
		switch (keycode) {
		case Input.Keys.BACK:
			this.handleBack();
			break;
		case Input.Keys.MENU:
			this.onMenuKey();
			break;
		}
		// InputAdapter returns false, so the key is reported as not handled.
		return super.keyDown(keycode);
	}

	@Override
	public void pause() {

	}

	@Override
	public void resize() {
		Gdx.input.setCatchBackKey(this.catchBack);
		Gdx.input.setCatchMenuKey(this.catchMenu);
	}
	
	protected void handleBack() {
		openMenu();
	}

	@Override
	public boolean isFinished() {
		return finished;
	}
	
	public boolean isLoaded() {
		return isFinished();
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
	
	protected InputMultiplexer getInputMultiplexer() {
		return inputMultiplexer;
	}
	
	protected void onMenuKey() {

	}

}
