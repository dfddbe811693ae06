/*
 * Starts the game by initializing Globals and then letting BaseGame open the first screen.
 */
package game;

public class MainGame extends BaseGame {

	@Override
	public void create() {
		Globals.init();
		super.create();
	}
}
