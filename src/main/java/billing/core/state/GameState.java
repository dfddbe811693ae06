package billing.core.state;

/** The one pending payment result: 1 paid, 2 not paid, -1 idle or consumed. */
public class GameState {
	/**
	 * volatile, so a result written on one thread is seen by readers on another.
	 */
	public static volatile int state = -1;
}
