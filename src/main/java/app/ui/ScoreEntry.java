package app.ui;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ScoreEntry {
	public static Builder builder () {
		return new AutoValue_ScoreEntry.Builder();
	}

	public abstract long timestamp ();
	public abstract String label ();
	public abstract long score ();

	@AutoValue.Builder
	public abstract static class Builder {
		public abstract Builder timestamp (long timestamp);
		public abstract Builder label (String label);
		public abstract Builder score (long score);
		public abstract ScoreEntry build ();
	}
}
