/*
 * Keeps the state of one game session for the UI as LiveData and connects it to a GameSearch
 * engine. The engine reports back through this object, which it receives as both its callbacks and
 * its events. Each report updates LiveData, is forwarded to an optional GameListener, or both. The
 * engine starts null and is built by createEngine or ensureEngine. pauseGame, saveGame,
 * resetState, refresh and tryMove use it with no null check, so one of those must run first. The
 * AppServices methods pass straight through to the navigator given to the constructor.
 */
package app.ui;

import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.vallavio.game.twentyfortyenght.R;
import com.vallavio.game.twentyfortyenght.game.Direction;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public abstract class GameViewModel extends AndroidViewModel implements GameCallbacks, GameEvents, AppServices {
    public final MutableLiveData<Integer> level = new MutableLiveData<>();
    public final MutableLiveData<Long> elapsedTime = new MutableLiveData<>();
    public final MutableLiveData<Long> score = new MutableLiveData<>();
    /**
     * After each engine call that can change it, this is set from gameEngine.isActive().
     */
    public final MutableLiveData<Boolean> busy = new MutableLiveData<>();
    public final MutableLiveData<CharSequence> message;
    public final BoardRule repository;
    public final MutableLiveData<Bundle> resultBundle;
    /**
     * Evaluated on first use, which reads repository, so it must not be read before the
     * constructor assigns repository.
     */
    public final Lazy sessionId$delegate;
    public final Lazy resources$delegate;
    /**
     * Null until createEngine runs; createEngine replaces any earlier engine.
     */
    public GameSearch gameEngine;
    /**
     * Optional: every forwarding callback checks it for null and skips the call if none is set.
     */
    public GameListener listener;
    public final AppServices navigator;

    public final MutableLiveData<CharSequence> getMessage() {
        return message;
    }

    /**
     * The view model is passed twice, once as the engine's callbacks and once as its events.
     */
    public final void createEngine() {
        GameSearch engine = new GameSearch(repository, this, this);
        gameEngine = engine;
        busy.setValue(engine.isActive());
    }

    public final MutableLiveData<Bundle> getResultBundle() {
        return resultBundle;
    }

    public final MutableLiveData<Long> getScore() {
        return score;
    }

    public final MutableLiveData<Long> getElapsedTime() {
        return elapsedTime;
    }

    /**
     * The value is the repository's name, which need not equal the id passed to the constructor.
     */
    public final String getSessionId() {
        return (String) sessionId$delegate.getValue();
    }

    public final BoardRule getRepository() {
        return repository;
    }

    public void pauseGame() {
        gameEngine.cancelMessages();
    }

    public void saveGame() {
        gameEngine.stopTimers();
    }

    public GameViewModel(Application application, final String sessionId, AppServices listener) {
        super(application);
        Preconditions2.checkNotNullParameter(application, Strings.text(""));
        Preconditions2.checkNotNullParameter(sessionId, Strings.text(""));
        Preconditions2.checkNotNullParameter(listener, Strings.text(""));
        navigator = listener;
        // Resolves the session id lazily from the repository created below
        final class SessionIdSupplier extends Lambda<String> implements Function0<String> {
            public SessionIdSupplier() {
                super(0);
            }

            @Override
            public final String invoke() {
                return getRepository().getName();
            }
        }
        // Wrapping this in lazy defers the read of repository until after it is assigned below.
        sessionId$delegate = LazyKt.lazy(new SessionIdSupplier());
        resources$delegate = LazyKt.lazy(new ResourcesSupplier(application));
        MutableLiveData<CharSequence> messageData = new MutableLiveData<>();
        // getResources() forces the resources delegate here, so it must already be assigned by the
        // line above.
        messageData.setValue(getResources().getString(R.string.game_message));
        message = messageData;
        // The repository is built from the constructor's session id, and that id is used nowhere
        // else.
        repository = BoardRule.FACTORY.create(sessionId);
        resultBundle = new MutableLiveData<>();
    }

    @Override
    public void setLevel(int level) {
        this.level.setValue(level);
    }

    public final Resources getResources() {
        return (Resources) resources$delegate.getValue();
    }

    @Override
    public void onMessage(long index, String message) {
        Preconditions2.checkNotNullParameter(message, Strings.text(""));
        this.message.setValue(message);
    }

    @Override
    public void onScoreUpdated(long score, long s) {
        // The first argument goes into elapsedTime; the second goes into score and is also
        // submitted under the session id.
        elapsedTime.setValue(score);
        this.score.setValue(s);
        submitScore(getSessionId(), s);
    }

    @Override
    public void publishResult(long bestScore, int moves, long elapsed, long totalMoves) {
        // Each call posts a new Bundle; resetState later sets this LiveData back to null.
        MutableLiveData<Bundle> mutableLiveData = resultBundle;
        Bundle bundle = new Bundle();
        bundle.putString(Strings.text("b3"), getSessionId());
        bundle.putLong(Strings.text("b4"), totalMoves);
        bundle.putLong(Strings.text("b5"), bestScore);
        // The int move count is widened and stored with putLong.
        bundle.putLong(Strings.text("b6"), moves);
        bundle.putLong(Strings.text("b7"), elapsed);
        mutableLiveData.setValue(bundle);
    }

    @Override
    public void onMoved(Position position, Position direction) {
        Preconditions2.checkNotNullParameter(position, Strings.text(""));
        Preconditions2.checkNotNullParameter(direction, Strings.text(""));
        // Copying the field into a local means the null check and the call use the same reference.
        GameListener listener = this.listener;
        if (listener != null) {
            listener.onMoved(position, direction);
        }
    }

    @Override
    public void onResult(Tile tile, boolean hasMoved) {
        Preconditions2.checkNotNullParameter(tile, Strings.text(""));
        GameListener listener = this.listener;
        if (listener != null) {
            listener.onResult(tile, hasMoved);
        }
    }

    @Override
    public void onRecordSaved(List<Tile> tile, Tile tile2) {
        Preconditions2.checkNotNullParameter(tile, Strings.text(""));
        Preconditions2.checkNotNullParameter(tile2, Strings.text(""));
        GameListener listener = this.listener;
        if (listener != null) {
            listener.onRecordSaved(tile, tile2);
        }
        // Runs after the listener; it uses the saved tile's value and the engine's current elapsed
        // time.
        AchievementUnlocker.INSTANCE.unlockAchievements(getApplication(), repository, tile2.getValue(), gameEngine.getElapsedTime());
        // A hook for subclasses; the base version only checks its argument for null.
        onStepRecorded(tile2);
    }

    @Override
    public void onEvent(Tile tile) {
        Preconditions2.checkNotNullParameter(tile, Strings.text(""));
        GameListener listener = this.listener;
        if (listener != null) {
            listener.onEvent(tile);
        }
    }

    @Override
    public void onClosed() {
        GameListener listener = this.listener;
        if (listener != null) {
            // The engine's close event reaches the listener as onFinished.
            listener.onFinished();
        }
    }

    /**
     * Can be called any number of times; an existing engine is kept.
     */
    public final void ensureEngine() {
        if (gameEngine == null) {
            createEngine();
        }
    }

    @Override
    public void reload() {
        navigator.reload();
    }

    @Override
    public boolean isReady() {
        return navigator.isReady();
    }

    @Override
    public void navigate(String destination) {
        Preconditions2.checkNotNullParameter(destination, Strings.text(""));
        navigator.navigate(destination);
    }

    @Override
    public void submitScore(String sessionId, long score) {
        Preconditions2.checkNotNullParameter(sessionId, Strings.text(""));
        navigator.submitScore(sessionId, score);
    }

    @Override
    public LiveData<TextValue> getScores() {
        return navigator.getScores();
    }

    @Override
    public void close() {
        navigator.close();
    }

    @Override
    public LiveData<UiState> getStateEvents() {
        return navigator.getStateEvents();
    }

    @Override
    public void finishSession() {
        navigator.finishSession();
    }

    @Override
    public void onViewClicked(View view) {
        Preconditions2.checkNotNullParameter(view, Strings.text(""));
        navigator.onViewClicked(view);
    }

    @Override
    public LiveData<Event<Intent>> getClickEvents() {
        return navigator.getClickEvents();
    }

    @Override
    public LiveData<Event<Intent>> getBackEvents() {
        return navigator.getBackEvents();
    }

    @Override
    public void signOut() {
        navigator.signOut();
    }

    @Override
    public LiveData<Event<String>> getErrorEvents() {
        return navigator.getErrorEvents();
    }

    @Override
    public LiveData<Event<Intent>> getIntentEvents() {
        return navigator.getIntentEvents();
    }

    @Override
    public LiveData<Event<Intent>> getPendingIntents() {
        return navigator.getPendingIntents();
    }

    @Override
    public LiveData<Uri> getUriEvents() {
        return navigator.getUriEvents();
    }

    @Override
    public void startActivity(Intent intent) {
        navigator.startActivity(intent);
    }

    @Override
    public void finish() {
        navigator.finish();
    }

    /**
     * Called at the end of onRecordSaved; override it to act on each recorded tile.
     */
    public void onStepRecorded(Tile tile) {
        Preconditions2.checkNotNullParameter(tile, Strings.text(""));
    }

    public final MutableLiveData<Boolean> getBusy() {
        return busy;
    }

    /**
     * Resets message, elapsedTime and resultBundle, then the engine. score and busy are not
     * changed here.
     */
    public final void resetState() {
        MutableLiveData<CharSequence> mutableLiveData = message;
        Application application = getApplication();
        Preconditions2.checkNotNullExpressionValue(application, Strings.text(""));
        // This reads the text through the Application's resources, not the cached resources
        // delegate.
        String string = application.getResources().getString(R.string.game_message);
        Preconditions2.checkNotNullExpressionValue(string, Strings.text(""));
        mutableLiveData.setValue(string);
        elapsedTime.setValue(0L);
        resultBundle.setValue(null);
        gameEngine.reset();
    }

    /**
     * Undo can change whether the engine is active, so busy is refreshed afterwards.
     */
    public final void refresh() {
        gameEngine.undo();
        busy.setValue(gameEngine.isActive());
    }

    public void resumeGame() {
        ensureEngine();
        gameEngine.startGame();
    }

    /**
     * true gives a full resetState, while false keeps the current game; either way the engine
     * exists and busy is synced when this returns.
     */
    public final void restartIfNeeded(boolean needsReset) {
        ensureEngine();
        if (needsReset) {
            resetState();
        }
        busy.setValue(gameEngine.isActive());
    }

    /**
     * Returns the engine's result. busy is updated whether or not a tile moved.
     */
    public final boolean tryMove(Direction direction) {
        Preconditions2.checkNotNullParameter(direction, Strings.text(""));
        boolean moved = gameEngine.move(direction);
        if (moved) {
            // Only a successful move turns the music preference on.
            PreferenceStore.INSTANCE.setMusicOn(true);
        }
        busy.setValue(gameEngine.isActive());
        return moved;
    }

    /**
     * Only one listener is held, and a new one replaces the old. A null argument is rejected, so
     * this cannot clear it.
     */
    public final void setListener(GameListener listener) {
        Preconditions2.checkNotNullParameter(listener, Strings.text(""));
        this.listener = listener;
    }

    public interface GameListener {
        void onFinished();

        void onResult(Tile tile, boolean hasMoved);

        void onRecordSaved(List<Tile> tiles, Tile tile);

        void onEvent(Tile tile);

        void onMoved(Position position, Position direction);
    }
}
