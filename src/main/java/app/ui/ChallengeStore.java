/*
 * Holds one Observable over ItemRepository.INSTANCE that passes on only the first list of levels
 * and then completes.
 */
package app.ui;

import java.util.ArrayList;

import io.reactivex.Observable;

/**
 * The challenge levels, as the challenge repository emits them: one list, then done, so that a
 * subscriber (the invite's Start) stops listening to the repository once it has the levels.
 */
public final class ChallengeStore {
    public static final Observable<ArrayList<AdRequestParams>> challenges = ItemRepository.INSTANCE.take(1);

    private ChallengeStore() {
    }
}
