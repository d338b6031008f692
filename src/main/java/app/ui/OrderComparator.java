/*
 * Orders Sessions by ascending start, taking the difference of the two starts; parseRecords uses
 * it to sort each day's sessions.
 */
package app.ui;

import java.util.Comparator;

public final class OrderComparator<T> implements Comparator<Session> {

    public static final OrderComparator INSTANCE;

    static {
        INSTANCE = new OrderComparator();
    }

    @Override
    public final int compare(Session first, Session second) {
        int start = first.getStart();
        return start - second.getStart();
    }
}
