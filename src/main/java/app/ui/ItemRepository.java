/*
 * Parses day records from an embedded Base64 text block and turns them into AdRequestParams
 * display items. Each item's state is COMPLETED, CURRENT or LOCKED, chosen from a progress index
 * stored in default SharedPreferences. All state is static: one observer, the parsed records, the
 * display list, a parallel id list and the last completed id. Subscribing loads the items on first
 * use and emits copies at once. advanceTo raises the index, saves it, updates states and emits
 * again. Disposing a subscription runs CompleteNotifier, which completes and clears the observer.
 */
package app.ui;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;
import kotlin.collections.CollectionsKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

public final class ItemRepository extends Observable<ArrayList<AdRequestParams>> {

    public static List<DayRecord> items;

    /**
     * Only one observer is held. A new subscription replaces the previous one without completing
     * it.
     */
    public static Observer<? super ArrayList<AdRequestParams>> listener;

    public static ArrayList<AdRequestParams> displayItems;

    /**
     * Day ids in the same order as displayItems, so indexOf on this list gives a position in
     * displayItems.
     */
    public static ArrayList<Integer> itemIds;

    /**
     * StringDecoder decodes this first; parseRecords then reads the result as Base64 text holding
     * one day record per line.
     */
    public static final String encodedData = StringDecoder.decode("MWQxMzQwZDEyMTZkMTMxCjJkMTM0MGQxMjE2ZDEzMgozZDEzNTBkMTIzMmQxMzEKNGQxMzYwZDEyMTZkMTMyZDEyMzJkMTMxCjVkMTM3MGQxMjY0ZDEzMQo2ZDEzNjBkMTI4ZDEzNmQxMjE2ZDEzMwo3ZDEzODBkMTIzMmQxMzIKOGQxMzEwMGQxMjMyZDEzMmQxMjY0ZDEzMQo5ZDEzMTIwZDEyMTI4ZDEzMQoxMGQxMzExMGQxMjE2ZDEzNmQxMjMyZDEzMwoxMWQxMzE1MGQxMjY0ZDEzMmQxMjEyOGQxMzEKMTJkMTMyMDBkMTIyNTZkMTMxCjEzZDEzMTgwZDEyMzJkMTM1ZDEyNjRkMTMyCjE0ZDEzMjMwZDEyMTI4ZDEzMgoxNWQxMzMwMGQxMjEyOGQxMzJkMTIyNTZkMTMxCjE2ZDEzMzUwZDEyNTEyZDEzMQoxN2QxMzMwMGQxMjY0ZDEzNGQxMjEyOGQxMzIKMThkMTM0NTBkMTIyNTZkMTMyCjE5ZDEzNTAwZDEyMTI4ZDEzMWQxMjI1NmQxMzFkMTI1MTJkMTMxCjIwZDEzNzAwZDEyMTAyNGQxMzE=");

    public static final ItemRepository INSTANCE = new ItemRepository();

    public static final SharedPreferences preferences;

    /**
     * Highest completed day id, or 0 when nothing has been stored.
     */
    public static int lastSeenId;

    static {
        // Static fields initialize in textual order, so INSTANCE already exists here, and
        // preferences is assigned before readStoredIndex reads it. Class loading needs a current
        // ActivityThread with an application.
        ActivityThread globalContext = ActivityThread.currentActivityThread();
        SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(globalContext.getApplication());
        preferences = defaultPreferences;
        ItemRepository.lastSeenId = ItemRepository.INSTANCE.readStoredIndex();
    }

    /**
     * The repository argument is ignored because the listener is static.
     */
    public static final Observer getListener(ItemRepository repository) {
        return ItemRepository.listener;
    }

    public static final void setListener(ItemRepository repository, Observer observer) {
        ItemRepository.listener = observer;
    }

    /**
     * Disposal runs CompleteNotifier. The items are loaded once, and every AdRequestParams is
     * passed through its copy constructor, so the observer gets new item objects rather than the
     * stored ones.
     */
    @Override
    public void subscribeActual(Observer<? super ArrayList<AdRequestParams>> observer) {
        if (observer != null) {
            observer.onSubscribe(Disposables.fromRunnable(CompleteNotifier.INSTANCE));
        }

        ItemRepository.listener = observer;
        if (ItemRepository.displayItems == null) {
            loadItems();
        }

        ArrayList<AdRequestParams> copy = new ArrayList<>();
        for (AdRequestParams it : ItemRepository.displayItems) {
            copy.add(new AdRequestParams(it));
        }

        Observer<? super ArrayList<AdRequestParams>> current = ItemRepository.listener;
        if (current != null) {
            current.onNext(copy);
        }
    }

    /**
     * Looks up the item's position by id and returns the following display item, or null at the
     * end. With ids [1,2,3], item 3 is at index 2, and size 3 is not greater than 3, so the result
     * is null. An unknown id gives index -1, which returns the first item.
     */
    public final AdRequestParams nextItem(AdRequestParams item) {
        int index = ItemRepository.itemIds.indexOf(item.getId());
        ArrayList<AdRequestParams> list = ItemRepository.displayItems;
        return list.size() > index + 1 ? list.get(index + 1) : null;
    }

    public final void loadItems() {
        ActivityThread globalContext = ActivityThread.currentActivityThread();
        Application application = globalContext.getApplication();
        ItemRepository.items = parseRecords(application);
        ItemRepository.displayItems = new ArrayList<>(ItemRepository.items.size());
        ItemRepository.itemIds = new ArrayList<>(ItemRepository.items.size());

        for (DayRecord item : ItemRepository.items) {
            int itemId = item.getDay();
            AdRequestParams displayItem = new AdRequestParams(item);
            // Everything up to the stored index is done, the one after it is current, the rest is locked.
            int lastSeen = ItemRepository.lastSeenId;
            // With lastSeenId 4, day 3 becomes COMPLETED, day 5 CURRENT and day 7 LOCKED; with the
            // default 0, day 1 is CURRENT.
            if (itemId <= lastSeen) {
                displayItem.setState(AdRequestParams.State.COMPLETED);
            } else if (itemId == lastSeen + 1) {
                displayItem.setState(AdRequestParams.State.CURRENT);
            } else {
                displayItem.setState(AdRequestParams.State.LOCKED);
            }

            ItemRepository.displayItems.add(displayItem);
            ItemRepository.itemIds.add(Integer.valueOf(itemId));
        }
    }

    public final void complete(int level) {
        advanceTo(level);
    }

    /**
     * Each line is split on one separator from StringDecoder. The first field is split on a second
     * separator into a day id and a step count, and each further field becomes a Session with a
     * start and an end. Malformed numbers raise NumberFormatException.
     */
    public final List<DayRecord> parseRecords(Context context) {
        ArrayList<DayRecord> result = new ArrayList<>();

        try {
            if (false) {
                throw (IOException) null;
            }
            byte[] bytes = Base64.decode(encodedData, 0);
            String text = new String(bytes, Charsets.UTF_8);
            for (Iterator<String> lines = TextStreamsKt.lineSequence(new BufferedReader(new StringReader(text))).iterator(); lines.hasNext();) {
                String raw = lines.next();
                List parts = TextSplitter.split(raw, new String[]{StringDecoder.decode("d12")}, false, 0, 6, null);
                List header = TextSplitter.split((CharSequence) parts.get(0), new String[]{StringDecoder.decode("d13")}, false, 0, 6, null);
                int day = Integer.parseInt((String) header.get(0));
                int daySteps = Integer.parseInt((String) header.get(1));
                ArrayList<Session> sessions = new ArrayList<>(3);
                // A line holding five fields has four sessions, which exceeds the limit of three
                // and throws.
                if (parts.size() - 1 > 3) {
                    throw new IllegalStateException(StringDecoder.decode("") + (String) header.get(0));
                }

                int count = parts.size();
                for (int i = 1; i < count; i++) {
                    List pair = TextSplitter.split((CharSequence) parts.get(i), new String[]{StringDecoder.decode("d13")}, false, 0, 6, null);
                    Session session = new Session();
                    session.setStart(Integer.parseInt((String) pair.get(0)));
                    session.setEnd(Integer.parseInt((String) pair.get(1)));
                    sessions.add(session);
                }

                // Sessions are kept in ascending start order whatever order the line lists them
                // in.
                CollectionsKt.sortWith(sessions, OrderComparator.INSTANCE);
                DayRecord record = new DayRecord(sessions);
                record.setDay(day);
                record.setSteps(daySteps);
                result.add(record);
            }
            return result;
        } catch (IOException e) {
            throw new RuntimeException(StringDecoder.decode(""), e);
        }
    }

    public final int readStoredIndex() {
        // Returns 0 when the key has never been written.
        return preferences.getInt(StringDecoder.decode(""), 0);
    }

    /**
     * Levels at or below the stored index return at once, so repeated or older completions save
     * nothing and emit nothing. displayItems must already be loaded, for example by a
     * subscription. Only the item with this id and the item returned by its getNext change state
     * here: a jump from 2 to 5 leaves 3 and 4 as they were until loadItems runs again.
     */
    public final void advanceTo(int level) {
        if (level <= ItemRepository.lastSeenId) {
            return;
        }
        ItemRepository.lastSeenId = level;
        saveIndex();

        AdRequestParams item = null;
        for (AdRequestParams candidate : ItemRepository.displayItems) {
            if (candidate.getId() == level) {
                item = candidate;
                break;
            }
        }

        if (item == null) {
            throw new IllegalStateException(StringDecoder.decode("") + level);
        }
        item.setState(AdRequestParams.State.COMPLETED);
        AdRequestParams activeItem = item.getNext();
        if (activeItem != null) {
            activeItem.setState(AdRequestParams.State.CURRENT);
        }

        // Emits fresh copies, as subscribeActual does, so the observer never receives the stored
        // items.
        ArrayList<AdRequestParams> copy = new ArrayList<>();
        for (AdRequestParams it : ItemRepository.displayItems) {
            copy.add(new AdRequestParams(it));
        }

        Observer<? super ArrayList<AdRequestParams>> current = ItemRepository.listener;
        if (current != null) {
            current.onNext(copy);
        }
    }

    public final void saveIndex() {
        SharedPreferences.Editor editor = ItemRepository.preferences.edit();
        editor.putInt(StringDecoder.decode(""), ItemRepository.lastSeenId);
        // apply writes the change in the background, whereas commit would block until it is
        // written.
        editor.apply();
    }
}
