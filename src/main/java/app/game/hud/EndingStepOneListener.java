/*
 * When the first story label finishes fading in, this fades it out over two seconds and hands that
 * fade's completion to an EndingStepTwoListener built from this listener.
 */
package app.game.hud;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;

class EndingStepOneListener implements OnActionCompleted {
	final EndingScreen endingScreen;

	EndingStepOneListener(EndingScreen endingScreen) {
		this.endingScreen = endingScreen;
	}

	@Override
	public void completed(Action action) {
		endingScreen.imgLabelStory1.action(FadeOut
				.$(2)
				.setCompletionListener(new EndingStepTwoListener(this)));
	}
}
