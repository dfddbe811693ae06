package game;

import com.badlogic.gdx.d.a.h;
import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * Runs when a transition action ends and sets the next screen on the screen listener.
 */
class ScreenSwitchAction implements h {
	private final ScreenBase next;
	final BaseScreen screen;
	
	ScreenSwitchAction(BaseScreen screen,ScreenBase next){
		this.screen = screen;
		this.next = next;
	}
	
	@Override
	public void a(Action act){
		screen.getScreenListener().setScreen(next);
	}
	
}
