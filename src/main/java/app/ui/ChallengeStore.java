package app.ui;

import java.util.ArrayList;

import io.reactivex.Observable;

/** The challenge levels, as the challenge repository emits them. */
public final class ChallengeStore {
    public static final Observable<ArrayList<AdRequestParams>> challenges = ItemRepository.INSTANCE;

    private ChallengeStore() {
    }
}
