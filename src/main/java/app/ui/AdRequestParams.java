/*
 * Wraps a DayRecord together with a mutable State. getNext asks ItemRepository for the following
 * level and loads the repository's table first if needed. equals and hashCode use only the level's
 * day and its state. Parceling writes day, steps, each target's value and count, then the state
 * ordinal, and CREATOR reads them back in that order to build a new DayRecord.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One challenge level as the screens pass it around: its row of the level table ({@link DayRecord}) and
 * whether it is locked, the one to play now, or done. It travels in intents and fragment arguments.
 */
public final class AdRequestParams implements Parcelable {

    public enum State {
        LOCKED,
        CURRENT,
        COMPLETED
    }

    public final DayRecord levelInfo;
    public State state;

    public AdRequestParams(DayRecord levelInfo) {
        this.levelInfo = levelInfo;
        // Every level starts LOCKED; the state changes only through setState.
        this.state = State.LOCKED;
    }

    /**
     * The copy shares the same DayRecord as the source; only the state is copied as a value.
     */
    public AdRequestParams(AdRequestParams other) {
        this.levelInfo = other.levelInfo;
        this.state = other.state;
    }

    public final DayRecord getLevelInfo() {
        return levelInfo;
    }

    public final int getId() {
        // getId and getLevel both return the record's day.
        return levelInfo.getDay();
    }

    public final int getLevel() {
        return levelInfo.getDay();
    }

    public final int getMoves() {
        return levelInfo.getSteps();
    }

    public final State getState() {
        return state;
    }

    public final void setState(State state) {
        this.state = state;
    }

    /** The level after this one in the table, or null for the last level. */
    public final AdRequestParams getNext() {
        // Loads the repository's table on first use, so nextItem has items to search.
        if (ItemRepository.displayItems == null) {
            ItemRepository.INSTANCE.loadItems();
        }
        return ItemRepository.INSTANCE.nextItem(this);
    }

    /** The name the analytics events give this level. */
    public final String getPlacement() {
        return String.valueOf(getLevel());
    }

    /** The id of the level that follows, or null when this is the last one (nothing to go on to). */
    public final String getAdUnitId() {
        AdRequestParams next = getNext();
        // The next level's id as a decimal string; for example, a next level with day 8 gives "8".
        return next == null ? null : String.valueOf(next.getId());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdRequestParams)) {
            return false;
        }
        AdRequestParams params = (AdRequestParams) other;
        // The same level in two different states compares unequal, so a state change also changes
        // equality and the hash.
        return getId() == params.getId() && state == params.state;
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, which keeps the two consistent.
        return getId() * 31 + state.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match createFromParcel exactly; the target count goes first so the
        // reader knows how many pairs follow.
        dest.writeInt(levelInfo.getDay());
        dest.writeInt(levelInfo.getSteps());
        dest.writeInt(levelInfo.getScoreItems().size());
        for (Session target : levelInfo.getScoreItems()) {
            dest.writeInt(target.getValue());
            dest.writeInt(target.getCount());
        }
        // The state is stored as its ordinal, so State's constant order must be the same for
        // writer and reader.
        dest.writeInt(state.ordinal());
    }

    public static final Parcelable.Creator<AdRequestParams> CREATOR = new Parcelable.Creator<AdRequestParams>() {
        @Override
        public AdRequestParams createFromParcel(Parcel source) {
            int day = source.readInt();
            int steps = source.readInt();
            int size = source.readInt();
            ArrayList<Session> targets = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                // Reads value, then count, the order writeToParcel used for each target.
                int value = source.readInt();
                targets.add(new Session(value, source.readInt()));
            }
            // The DayRecord is built from the targets, then its day and steps are set; it is a new
            // object, not the sender's.
            DayRecord record = new DayRecord(targets);
            record.setDay(day);
            record.setSteps(steps);
            AdRequestParams params = new AdRequestParams(record);
            // Indexes State.values() by the stored ordinal; an out-of-range number throws
            // ArrayIndexOutOfBoundsException.
            params.setState(State.values()[source.readInt()]);
            return params;
        }

        @Override
        public AdRequestParams[] newArray(int size) {
            return new AdRequestParams[size];
        }
    };
}
