package game;

/**
 * Hides the message once its fade finishes so MessageManager removes it.
 */
class MessageHideListener implements com.badlogic.gdx.d.a.h {
	final FloatingMessage owner;

	MessageHideListener(FloatingMessage owner) {
		this.owner = owner;
	}

	@Override
	public void a(com.badlogic.gdx.d.a.a_2 event) {
		owner.d_3 = false;
	}
}
