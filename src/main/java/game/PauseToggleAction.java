/*
 * Completion listener that turns the screen's input back on once an action started through
 * runAction finishes.
 */
package game;

import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.Action;

class PauseToggleAction implements OnActionCompleted{
	final BaseScreen screen;
	
	PauseToggleAction(BaseScreen screen){
		this.screen = screen;
	}
	
	@Override
	public void completed(Action action){
		screen.setInputEnabled(true);
	}
}
