package game.stage;

/**
 * One stage script record: the frame it fires on, its type and its args (indices into the
 * StageData pools).
 */
public class ScriptEntry {
	public int stageId;
	public int type;
	public int[] args;

	public ScriptEntry(int stageId, int type, int[] args) {
		this.stageId = stageId;
		this.type = type;
		this.args = args;
	}
}
