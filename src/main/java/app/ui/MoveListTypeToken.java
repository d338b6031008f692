package app.ui;

import java.util.ArrayDeque;

public final class MoveListTypeToken extends TypeToken<ArrayDeque<HistoryEntry>> {
}
