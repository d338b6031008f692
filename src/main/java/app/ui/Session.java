package app.ui;

/** A target as the level table writes it: the tile value first (start), then how many (end). */
public final class Session extends ScoreEntry {

    public Session() {
    }

    public Session(int value, int count) {
        super(value, count);
    }

    public final int getStart() {
        return value;
    }

    public final void setStart(int start) {
        this.value = start;
    }

    public final int getEnd() {
        return count;
    }

    public final void setEnd(int end) {
        this.count = end;
    }
}
