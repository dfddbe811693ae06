/*
 * Completion listener that, when a transition action ends, asks the screen's game listener to show
 * the next screen.
 */
package game;

import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.Action;

class ScreenSwitchAction implements OnActionCompleted {
	private final ScreenBase next;
	final BaseScreen screen;
	
	ScreenSwitchAction(BaseScreen screen,ScreenBase next){
		this.screen = screen;
		this.next = next;
	}
	
	@Override
	public void completed(Action act){
		screen.getScreenListener().setScreen(next);
	}
	
}
