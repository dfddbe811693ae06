/*
 * Hides its FloatingMessage when the fade-out completes, so MessageManager removes it on its next
 * update.
 */
package game;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;

class MessageHideListener implements OnActionCompleted {
	final FloatingMessage owner;

	MessageHideListener(FloatingMessage owner) {
		this.owner = owner;
	}

	@Override
	public void completed(Action event) {
		owner.visible = false;
	}
}
