/*
 * Carries the challenge flow between screens. setLoading records a win in ItemRepository and emits
 * the result. markConfirmed then moves params to the next level, or emits close when none follows,
 * and markCancelled emits the same level again. Emitter writes with setValue, so every emit must
 * happen on the main thread.
 */
package app.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.applovin.mediation.ads.MaxInterstitialAd;

import kotlin.Unit;

/**
 * The challenge screen's state shared by the activity, the play fragment and the result dialog: the
 * level being played, the interstitial, and the events that move between play, result and the next
 * level. The home screen keeps its interstitial here too.
 */
public final class AdViewModel extends AndroidViewModel {

    public final AppServices services;
    /**
     * markConfirmed replaces this value with a copy of the next level.
     */
    public AdRequestParams params;
    public MaxInterstitialAd interstitialAd;

    public final Emitter<Event<AdRequestParams>> paramsEvents = new Emitter<>();
    public final Emitter<Event<Unit>> hideContentEvents = new Emitter<>();
    public final Emitter<Boolean> closeEvents = new Emitter<>();
    public final Emitter<Event<Boolean>> sharedVisibilityEvents = new Emitter<>();

    public AdViewModel(Application application) {
        // params and services stay null here, while setLoading, markConfirmed and markCancelled
        // all dereference params.
        this(application, null, null);
    }

    public AdViewModel(Application application, AdRequestParams params, AppServices services) {
        super(application);
        this.params = params;
        this.services = services;
    }

    /** The level now on screen. */
    public final AdRequestParams getParams() {
        return params;
    }

    /** The level the result dialog speaks of (the one just played). */
    public final AdRequestParams getRequestParams() {
        // The same object as getParams; after markConfirmed it is already the next level.
        return params;
    }

    public final MaxInterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    /**
     * setInterstitial and setInterstitialAd write the same field.
     */
    public final void setInterstitial(MaxInterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    public final void setInterstitialAd(MaxInterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    /** A level to play: the next one after a win, or the same one again. */
    public final LiveData<Event<AdRequestParams>> getParamsEvents() {
        return paramsEvents;
    }

    /** The play fragment's content is coming in: hide what stood in for it. */
    public final LiveData<Event<Unit>> getHideContentEvents() {
        return hideContentEvents;
    }

    /**
     * Returns the writable emitter behind getHideContentEvents, for code that needs to emit.
     */
    public final Emitter<Event<Unit>> getEvents() {
        return hideContentEvents;
    }

    public final LiveData<Boolean> getCloseEvents() {
        return closeEvents;
    }

    /** The level is over: true when won, false when lost. */
    public final LiveData<Event<Boolean>> getSharedVisibilityEvents() {
        return sharedVisibilityEvents;
    }

    /**
     * The play fragment ends the level. A win is saved as progress at once (the next level unlocks), then
     * the result dialog is shown.
     */
    public final void setLoading(boolean won) {
        if (won) {
            // Loads the level table before complete touches it.
            if (ItemRepository.displayItems == null) {
                ItemRepository.INSTANCE.loadItems();
            }
            // Runs before the event goes out, so observers of the result find the level already
            // completed.
            ItemRepository.INSTANCE.complete(params.getId());
            params.setState(AdRequestParams.State.COMPLETED);
        }
        // Emitted for wins and losses alike; only a win changes stored progress and state.
        sharedVisibilityEvents.emit(new Event<>(won));
    }

    /** Won, "next level": go on to the level that follows, or close when there is none. */
    public final void markConfirmed() {
        AdRequestParams next = params.getNext();
        if (next == null) {
            // With no next level, the flow closes instead of offering another level.
            closeEvents.emit(true);
            return;
        }
        // A new AdRequestParams that shares the next level's DayRecord but has its own state, so
        // later setState calls do not touch the repository's object.
        params = new AdRequestParams(next);
        paramsEvents.emit(new Event<>(params));
    }

    /** Lost, "retry": play the same level again. */
    public final void markCancelled() {
        // Emits the same params object again, with its state unchanged.
        paramsEvents.emit(new Event<>(params));
    }

    /** A LiveData that is written to by {@link #emit}. */
    public static final class Emitter<T> extends MutableLiveData<T> {
        public final void emit(T value) {
            // setValue throws when called off the main thread.
            setValue(value);
        }
    }

    public static final class Factory extends ModelFactory {
        public Factory(Application application, AdRequestParams params, AppServices services) {
            // The lambda captures all three arguments, so each created model gets them rather than
            // the nulls of the Application-only constructor.
            super(() -> new AdViewModel(application, params, services));
        }
    }
}
