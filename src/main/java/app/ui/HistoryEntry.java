/*
 * Records one move that can be undone. The JSON strings and the direction are fixed at
 * construction, and spawned tiles are appended afterwards with addTile.
 */
package app.ui;

import com.vallavio.game.twentyfortyenght.game.Direction;

import java.util.ArrayList;
import java.util.List;

/**
 * One move of the undo history: the game as it was before the move (JSON), the steps that take the
 * move back (JSON of {@link MoveResult.MergeGroup}s), its direction and the tiles spawned after it.
 */
public final class HistoryEntry {
    private final String stateJson;
    private final String runJson;
    private final Direction direction;
    /**
     * Starts empty; its order follows the order of the addTile calls.
     */
    private final ArrayList<Tile> tiles = new ArrayList<>();

    public HistoryEntry(String stateJson, String runJson, Direction direction) {
        this.stateJson = stateJson;
        this.runJson = runJson;
        this.direction = direction;
    }

    public void addTile(Tile tile) {
        tiles.add(tile);
    }

    public String getStateJson() {
        return stateJson;
    }

    public String getRunJson() {
        return runJson;
    }

    public Direction getDirection() {
        return direction;
    }

    /**
     * Returns the list itself, so callers see later additions and can change the entry's tiles.
     */
    public List<Tile> getTiles() {
        return tiles;
    }
}
