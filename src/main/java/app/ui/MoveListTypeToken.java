/*
 * Captures the generic deque type Gson needs to rebuild the stored history.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayDeque;

public final class MoveListTypeToken extends TypeToken<ArrayDeque<HistoryEntry>> {
}
