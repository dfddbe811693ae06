package game;

/**
 * Hides the message once its fade finishes so MessageManager removes it.
 */
class MessageDismissListener implements com.badlogic.gdx.d.a.h {
	final FloatingMessage owner;

	MessageDismissListener(FloatingMessage owner) {
		this.owner = owner;
	}

	@Override
	public void a(com.badlogic.gdx.d.a.a_2 event) {
		owner.d_3 = false;
	}
}
