package game;

import com.badlogic.gdx.d.a.h;
import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * Runs when an action ends and turns the screen's input back on.
 */
class PauseToggleAction implements h{
	final BaseScreen screen;
	
	PauseToggleAction(BaseScreen screen){
		this.screen = screen;
	}
	
	@Override
	public void a(Action action){
		screen.setInputEnabled(true);
	}
}
