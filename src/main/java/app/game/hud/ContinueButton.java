/*
 * Moves play on to the next level when the result panel's continue image is touched: it swaps the
 * current play scene for a fresh PlayScene behind a LoadingScreen or, after the last level, for
 * the ending screen.
 */
package app.game.hud;

import game.Globals;
import game.PlayScene;
import game.Prefs;
import app.achievement.LoadingScreen;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;

class ContinueButton extends Image {
	final ResultOverlay overlay;

	ContinueButton(ResultOverlay resultOverlay, TextureRegion region,
			Scaling scaling, int align, String name) {
		super(region, scaling, align, name);
		overlay = resultOverlay;
	}

	@Override
	public boolean touchDown(float x, float y, int pointer) {
		// Incrementing first means the bound check and saveRank both see the new level; with
		// maxLevel 10 and minLevel 10 it becomes 11, skips the save, resets to 1 and shows the
		// ending.
		Globals.minLevel ++;
		if(Globals.minLevel <= Globals.maxLevel){
			Prefs.saveRank();
		}
		if(Globals.minLevel > Globals.maxLevel){
			Globals.minLevel = 1;
			overlay.playScene.switchScreen(new EndingScreen(overlay.playScene
					.getScreenListener()), FadeOut.$(0.3f));			
		}else{
			overlay.playScene.switchScreen(new LoadingScreen(overlay.playScene
					.getScreenListener(), new PlayScene(
							overlay.playScene.getScreenListener())), FadeOut.$(0.3f));
		}
		
		return false;
	}
}
