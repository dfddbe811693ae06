package game.stage;

/**
 * One stage script record: the frame it fires on, its type and its args (indices into the
 * StageData pools).
 */
public class ScriptEntry {
	public int frame;
	public int type;
	/**
	 * Each arg is an index into a StageData pool, not the value itself.
	 */
	public int[] args;

	public ScriptEntry(int frame, int type, int[] args) {
		this.frame = frame;
		this.type = type;
		this.args = args;
	}
}
