package app.ui;

import com.google.gson.Gson;

import java.util.ArrayDeque;

public final class MoveHistory {

    public final String key;
    public final ContextProvider storage;
    public final ArrayDeque<HistoryEntry> entries;

    public long index;
    public long offset;

    public String label;

    public MoveHistory(String key, ContextProvider storage) {
        Preconditions2.checkNotNull(key, Strings.decode(""));
        Preconditions2.checkNotNull(storage, Strings.decode(""));
        this.key = key;
        this.storage = storage;

        this.index = storage.getLong(key + Strings.decode("a1"), 0);
        this.offset = storage.getLong(key + Strings.decode("a2"), 0);

        this.entries = new ArrayDeque<>();

        this.label = storage.getString(key + Strings.decode("a3"), null);

        String moves = storage.getString(key + Strings.decode("a4"), null);
        if (moves != null) {
            Gson converter = new Gson();
            ArrayDeque<HistoryEntry> records = converter.fromJson(moves,
                    new MoveListTypeToken().getType());

            this.entries.clear();
            this.entries.addAll(records);
        }
    }

    public final long getIndex() {
        return index;
    }

    public final void setIndex(long index) {
        if (index < 0) return;
        this.index = index;
        this.storage.putLong(this.key + Strings.decode("a1"), index);
    }

    public final long getOffset() {
        return offset;
    }

    public final void setOffset(long offset) {
        if (offset < 0) return;
        this.offset = offset;
        this.storage.putLong(this.key + Strings.decode("a2"), offset);
    }

    public final String getLabel() {
        return label;
    }

    public final void setLabel(String label) {
        this.label = label;
        storage.putString(this.key + Strings.decode("a3"), label);
    }

    public final boolean isEmpty() {
        return this.entries.isEmpty();
    }

    private static final int MAX_LENGTH = 50;

    public final void addEntry(HistoryEntry entry) {
        Preconditions2.checkNotNull(entry, Strings.decode(""));
        // Drop the oldest entries to keep the history bounded
        while (this.entries.size() >= MAX_LENGTH)
            this.entries.removeFirst();

        this.entries.offerLast(entry);
        saveEntries();
    }

    private void saveEntries() {
        Gson converter = new Gson();
        String json = converter.toJson(this.entries);
        this.storage.putString(this.key + Strings.decode("a4"), json);
    }

    /**
     * A tile that the timer spawned (blitz) goes with the last move, so that undoing the move takes
     * it off too; the history is saved with it.
     */
    public final void addSpawned(Tile tile) {
        HistoryEntry last = this.entries.peekLast();
        if (tile != null && last != null) {
            last.addTile(tile);
            saveEntries();
        }
    }

    public final HistoryEntry popEntry() {
        if (this.entries.isEmpty()) return null;

        HistoryEntry entry = this.entries.pollLast();
        saveEntries();
        return entry;
    }

    public final void clear() {
        this.setIndex(0);
        this.entries.clear();
        this.storage.putString(this.key + Strings.decode("a4"), null);
        this.setLabel(null);
    }

    /** The game is done with: its board, time and history go; the best score stays. */
    public final void complete() {
        clear();
    }

    /** Keeps {@code best} as the best score when it is higher than the kept one. */
    public final void saveBest(long best) {
        if (best > this.offset) {
            setOffset(best);
        }
    }

    public final long getBestScore() {
        return getOffset();
    }

    public final void setBestScore(long best) {
        setOffset(best);
    }
}
