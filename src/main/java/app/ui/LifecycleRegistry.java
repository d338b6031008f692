/*
 * Tracks a lifecycle state for a weakly held owner and steps each registered observer, one event
 * at a time, up or down until it matches that state. setState, addObserver and sync share the
 * depth, syncing and stateChanged flags. A change made while a sync or an add is running only sets
 * stateChanged, which cuts the current pass short so the outer sync loop starts over. parentStates
 * is a stack that caps observers added from inside a callback.
 */
package app.ui;

import android.annotation.SuppressLint;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public class LifecycleRegistry extends Lifecycle {
    /**
     * Observer states never rise from the eldest entry to the newest, because each new observer is
     * capped by the previous entry's state; isSynced relies on this by checking only the two ends.
     */
    public OrderedMap<LifecycleObserver, LifecycleRegistry.ObserverWithState>
            observerMap = new OrderedMap<>();
    /**
     * Counts addObserver calls in progress; nonzero means a nested call must leave syncing to the
     * outermost one.
     */
    public int depth = 0;

    public boolean syncing = false;

    /**
     * Set when the state changes mid-sync; both passes check it before every event and stop early.
     */
    public boolean stateChanged = false;

    /**
     * A state is pushed around each dispatched event and popped afterwards, so the top entry
     * bounds the target of any observer added during that callback.
     */
    public ArrayList<Lifecycle.State> parentStates = new ArrayList<>();

    public final WeakReference<LifecycleOwner> owner;

    public Lifecycle.State state;

    public final boolean enforceMainThread;

    /**
     * Pairs an observer, converted to an event observer, with the state it has last been moved to.
     */
    public static class ObserverWithState {
        public Lifecycle.State state;
        public LifecycleEventObserver observer;

        public ObserverWithState(LifecycleObserver observer, Lifecycle.State initialState) {
            this.observer = ObserverAdapters.toEventObserver(observer);
            this.state = initialState;
        }

        /**
         * Before the callback the recorded state drops to the target if that is lower. For
         * example, RESUMED with ON_PAUSE already reads STARTED during the callback, while CREATED
         * with ON_START reads CREATED until the callback returns.
         */
        public void dispatchEvent(LifecycleOwner owner, Lifecycle.Event event) {
            Lifecycle.State newState = event.getTargetState();
            this.state = min(this.state, newState);
            observer.onStateChanged(owner, event);
            this.state = newState;
        }
    }

    /**
     * Main-thread checks are on by default.
     */
    public LifecycleRegistry(LifecycleOwner provider) {
        this(provider, true);
    }

    public LifecycleRegistry(LifecycleOwner provider, boolean enforceMainThread) {
        // Held weakly so the registry does not keep its owner alive.
        owner = new WeakReference<LifecycleOwner>(provider);
        state = Lifecycle.State.INITIALIZED;
        this.enforceMainThread = enforceMainThread;
    }

    @Deprecated
    public void markState(Lifecycle.State state) {
        assertMainThread("markState");
        setCurrentState(state);
    }

    @SuppressLint("RestrictedApi")
    public final void assertMainThread(String methodName) {
        // Throws only when enforcement is on and the caller is off the main thread.
        if (enforceMainThread && !AppTaskExecutor.getInstance().isMainThread()) {
            throw new IllegalStateException("Method " + methodName + " must be called on the "
                    + "main thread");
        }
    }

    /**
     * Returns at once for an unchanged state. A call made from an observer callback during sync
     * finds syncing true, so it only sets stateChanged and the running sync handles the new state.
     */
    public final void setState(Lifecycle.State next) {
        if (state == next) {
            return;
        }

        state = next;
        if (syncing || depth != 0) {
            stateChanged = true;
            return;
        }
        syncing = true;
        sync();
        syncing = false;
    }

    /**
     * Must follow a matching push; on an empty stack remove(-1) throws IndexOutOfBoundsException.
     */
    public final void popParentState() {
        parentStates.remove(parentStates.size() - 1);
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        assertMainThread("addObserver");
        // In a destroyed registry the target state is DESTROYED, so a new observer that starts
        // there gets no events; otherwise it starts at INITIALIZED and is raised below.
        Lifecycle.State initialState = state == Lifecycle.State.DESTROYED ? Lifecycle.State.DESTROYED : Lifecycle.State.INITIALIZED;
        ObserverWithState statefulObserver = new ObserverWithState(observer, initialState);
        ObserverWithState previous = observerMap.putIfAbsent(observer, statefulObserver);

        // Adding an observer that is already present does nothing.
        if (previous != null) {
            return;
        }
        LifecycleOwner lifecycleOwner = owner.get();
        if (lifecycleOwner == null) {
            return;
        }

        // Read before depth++ so that an outer add or sync can be told apart from this call.
        boolean isReentrance = depth != 0 || syncing;
        // For example, with the registry RESUMED, the previous observer STARTED and no parent, the
        // target is STARTED: the new observer gets ON_CREATE and ON_START, and ON_RESUME waits for
        // a later sync.
        Lifecycle.State targetState = calculateTargetState(observer);
        depth++;
        // The contains check stops raising once a callback removes the observer; the target is
        // recalculated each round because callbacks may change the state or add observers.
        while ((statefulObserver.state.compareTo(targetState) < 0
                && observerMap.contains(observer))) {
            pushParentState(statefulObserver.state);
            final Lifecycle.Event event = Lifecycle.Event.upFrom(
                    statefulObserver.state);
            if (event == null) {
                throw new IllegalStateException("no event up from " + statefulObserver.state);
            }
            statefulObserver.dispatchEvent(lifecycleOwner, event);
            popParentState();
            // the state may have changed, recalculate
            targetState = calculateTargetState(observer);
        }

        if (!isReentrance) {
            // we do sync only on the top level.
            sync();
        }
        depth--;
    }

    /**
     * Raises each observer with up events until it reaches the registry state, starting from the
     * eldest so older observers rise first; the pushed parent is the observer's state before the
     * event.
     */
    public final void forwardPass(LifecycleOwner lifecycleOwner) {
        Iterator<Map.Entry<LifecycleObserver,
                ObserverWithState>> ascendingIterator =
                observerMap.iteratorWithAdditions();
        while (ascendingIterator.hasNext() && !stateChanged) {
            Map.Entry<LifecycleObserver, ObserverWithState> entry =
                    ascendingIterator.next();
            ObserverWithState observer = entry.getValue();
            while ((observer.state.compareTo(state) < 0 && !stateChanged
                    && observerMap.contains(entry.getKey()))) {
                pushParentState(observer.state);
                final Lifecycle.Event event = Lifecycle.Event.upFrom(
                        observer.state);
                if (event == null) {
                    throw new IllegalStateException("no event up from " + observer.state);
                }
                observer.dispatchEvent(lifecycleOwner, event);
                popParentState();
            }
        }
    }

    public final void pushParentState(Lifecycle.State state) {
        parentStates.add(state);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        assertMainThread("removeObserver");
        // Removing during a pass is tolerated because the passes check contains before each event.
        observerMap.remove(observer);
    }

    public void handleLifecycleEvent(Lifecycle.Event event) {
        assertMainThread("handleLifecycleEvent");
        // The event is turned into its target state, so for example ON_STOP sets CREATED.
        setState(event.getTargetState());
    }

    @Override
    public Lifecycle.State getCurrentState() {
        return state;
    }

    /**
     * Walks from newest to eldest so newer observers drop before older ones, which keeps the
     * ordering intact; it pushes the event's lower target state, so observers added during a down
     * callback stay at or below it.
     */
    public final void backwardPass(LifecycleOwner lifecycleOwner) {
        Iterator<Map.Entry<LifecycleObserver,
                ObserverWithState>> descendingIterator =
                observerMap.descendingIterator();
        while (descendingIterator.hasNext() && !stateChanged) {
            Map.Entry<LifecycleObserver, ObserverWithState> entry =
                    descendingIterator.next();
            ObserverWithState observer = entry.getValue();
            while ((observer.state.compareTo(state) > 0 && !stateChanged
                    && observerMap.contains(entry.getKey()))) {
                Lifecycle.Event event = Lifecycle.Event.downFrom(observer.state);
                if (event == null) {
                    throw new IllegalStateException("no event down from " + observer.state);
                }
                pushParentState(event.getTargetState());
                observer.dispatchEvent(lifecycleOwner, event);
                popParentState();
            }
        }
    }

    /**
     * Sets the current state and notifies the observers.
     * <p>
     * Note that if the {@code currentState} is the same state as the last call to this method,
     * calling this method has no effect.
     *
     * @param state new state
     */
    public void setCurrentState(Lifecycle.State state) {
        assertMainThread("setCurrentState");
        setState(state);
    }

    /**
     * An empty map counts as synced; otherwise the eldest, the newest and the registry state must
     * all be equal.
     */
    public final boolean isSynced() {
        if (observerMap.size() == 0) {
            return true;
        }
        Lifecycle.State eldestObserverState =
                observerMap.eldest().getValue().state;
        Lifecycle.State newestObserverState =
                observerMap.newest().getValue().state;
        return eldestObserverState == newestObserverState && state == newestObserverState;
    }

    public static Lifecycle.State min(Lifecycle.State state1, Lifecycle.State state2) {
        // Picks the lower state in enum order and treats a null second argument as absent:
        // min(RESUMED, CREATED) is CREATED and min(STARTED, null) is STARTED.
        return state2 != null && state2.compareTo(state1) < 0 ? state2 : state1;
    }

    /**
     * Throws if the owner has been collected. Each round clears stateChanged, moves observers down
     * if the state is below the eldest's, then up if it is above the newest's, unless the downward
     * pass was cut short; rounds repeat until isSynced holds.
     */
    public final void sync() {
        LifecycleOwner lifecycleOwner = owner.get();
        if (lifecycleOwner == null) {
            throw new IllegalStateException("LifecycleOwner of this LifecycleRegistry is already"
                    + "garbage collected. It is too late to change lifecycle state.");
        }
        while (!isSynced()) {
            stateChanged = false;
            // eldest() is non-null here because an empty map counts as synced and would have ended
            // the loop.
            if (state.compareTo(observerMap.eldest().getValue().state) < 0) {
                backwardPass(lifecycleOwner);
            }
            Map.Entry<LifecycleObserver,ObserverWithState> newest = observerMap.newest();
            if (!stateChanged && newest != null
                    && state.compareTo(newest.getValue().state) > 0) {
                forwardPass(lifecycleOwner);
            }
        }
        // Cleared on exit so a change made during this sync does not cut short the next one.
        stateChanged = false;
    }

    /**
     * The minimum of the registry state, the previous entry's state and the top of the parent
     * stack; any that is missing is skipped.
     */
    public final Lifecycle.State calculateTargetState(LifecycleObserver observer) {
        Map.Entry<LifecycleObserver,ObserverWithState> previous =
                observerMap.previousEntry(observer);

        Lifecycle.State siblingState =  previous != null ? previous.getValue().state : null;
        Lifecycle.State parentState =  !parentStates.isEmpty()
                ? parentStates.get(parentStates.size() - 1) : null;
        return  min(min(state, siblingState), parentState);
    }
}
