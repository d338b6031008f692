package app.ui;

/** One target of a challenge level: merge {@link #getCount()} tiles of {@link #getValue()}. */
public class ScoreEntry {
	public int value;
	public int count;

	public ScoreEntry () {
	}

	public ScoreEntry (int value, int count) {
		this.value = value;
		this.count = count;
	}

	public final int getValue () {
		return value;
	}

	public final int getCount () {
		return count;
	}
}
