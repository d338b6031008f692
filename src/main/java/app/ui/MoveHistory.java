/*
 * Stores one game's undo history, elapsed time, best score and saved board state under keys built
 * from a shared prefix. The constructor loads them all, and each change is written straight back
 * to storage. Entries sit in a deque capped at fifty, with the oldest dropped first. After each
 * add, spawn attachment or pop, Gson re-serializes the whole deque. Clearing resets the time,
 * history and board but keeps the best score.
 */
package app.ui;

import com.google.gson.Gson;

import java.util.ArrayDeque;

public final class MoveHistory {

    public final String key;
    public final ContextProvider storage;
    public final ArrayDeque<HistoryEntry> entries;

    public long elapsed;
    public long bestScore;

    public String stateJson;

    public MoveHistory(String key, ContextProvider storage) {
        Preconditions2.checkNotNull(key, Strings.decode(""));
        Preconditions2.checkNotNull(storage, Strings.decode(""));
        this.key = key;
        this.storage = storage;

        // A missing value reads as zero; each field's storage key is the prefix plus its own
        // suffix, so histories with different keys stay apart.
        this.elapsed = storage.getLong(key + Strings.decode("a1"), 0);
        this.bestScore = storage.getLong(key + Strings.decode("a2"), 0);

        this.entries = new ArrayDeque<>();

        this.stateJson = storage.getString(key + Strings.decode("a3"), null);

        String moves = storage.getString(key + Strings.decode("a4"), null);
        if (moves != null) {
            Gson converter = new Gson();
            // The type token carries the generic element type, so Gson builds HistoryEntry objects
            // rather than plain maps.
            ArrayDeque<HistoryEntry> records = converter.fromJson(moves,
                    new MoveListTypeToken().getType());

            this.entries.clear();
            this.entries.addAll(records);
        }
    }

    public final long getElapsed() {
        return elapsed;
    }

    public final void setElapsed(long elapsed) {
        // Negative values are ignored, so the field and storage both stay unchanged.
        if (elapsed < 0) return;
        this.elapsed = elapsed;
        this.storage.putLong(this.key + Strings.decode("a1"), elapsed);
    }

    public final long getBestScore() {
        return bestScore;
    }

    public final void setBestScore(long bestScore) {
        if (bestScore < 0) return;
        this.bestScore = bestScore;
        this.storage.putLong(this.key + Strings.decode("a2"), bestScore);
    }

    public final String getStateJson() {
        return stateJson;
    }

    public final void setStateJson(String stateJson) {
        this.stateJson = stateJson;
        storage.putString(this.key + Strings.decode("a3"), stateJson);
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
        // Returns null for an empty history and writes nothing.
        if (this.entries.isEmpty()) return null;

        HistoryEntry entry = this.entries.pollLast();
        saveEntries();
        return entry;
    }

    public final void clear() {
        this.setElapsed(0);
        this.entries.clear();
        // Stores null rather than an empty list; setElapsed(0) above also persists a zero time.
        this.storage.putString(this.key + Strings.decode("a4"), null);
        this.setStateJson(null);
    }

    /** The game is done with: its board, time and history go; the best score stays. */
    public final void complete() {
        clear();
    }

    /** Keeps {@code best} as the best score when it is higher than the kept one. */
    public final void saveBest(long best) {
        if (best > this.bestScore) {
            setBestScore(best);
        }
    }
}
