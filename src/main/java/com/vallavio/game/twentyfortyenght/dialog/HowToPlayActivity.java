/*
 * Runs an automatic demo of a game mode from a BoardRule passed in the launch intent: onCreate
 * builds the tile grid, the labels and a GameSearch presenter, which reports board changes back
 * through the GameCallbacks and GameEvents methods that forward them to the GridTileLayout.
 * Touches on the grid go through a GestureDetector that pushes a counter into tapSubject on each
 * single tap. setupSubjects ties tapSubject to resetSubject: one subscription makes a random move
 * that succeeds, or restarts when none does, and the other shows a toast. The presenter's game
 * starts in onResume, its messages are cancelled in onPause, and both subscriptions are disposed
 * in onDestroy.
 */
package com.vallavio.game.twentyfortyenght.dialog;

import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.vallavio.game.twentyfortyenght.game.Direction;
import com.vallavio.game.twentyfortyenght.view.GridTileLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.ui.Analytics;
import app.ui.BoardRule;
import kotlin.jvm.functions.Function0;
import io.reactivex.functions.Consumer;
import app.ui.DisposableSlots;
import app.ui.GameCallbacks;
import app.ui.GameEvents;
import app.ui.GameSearch;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;
import app.ui.Position;
import app.ui.PreferenceStore;
import app.ui.ShareHelper;
import app.ui.Strings;
import app.ui.Subject;
import app.ui.Tile;

/**
 * Activity that shows how to play a game mode on a demo board
 */
public abstract class HowToPlayActivity extends AppCompatActivity implements GameCallbacks, GameEvents {
    /**
     * Shared source for the random choice of move directions in setupSubjects.
     */
    public final Random random = new Random();
    public BoardRule levelInfo;
    public GridTileLayout gridLayout;
    public GameSearch presenter;
    public final Subject<Integer> tapSubject = Subject.create();
    public final Subject<Boolean> resetSubject = Subject.create();
    /**
     * Reads a boolean resource once, on first access, and keeps the result; invoke returns it
     * boxed because Function0 returns Object.
     */
    public final Lazy tabletFlag = LazyKt.lazy(new Function0() {
        public final boolean isTablet() {
            return HowToPlayActivity.this.getResources().getBoolean(2131034120);
        }

        @Override
        public Object invoke() {
            return isTablet();
        }
    });
    /**
     * False until the first onResume and never set back, so tiles spawned before then pass false
     * as the fourth spawnTile argument.
     */
    public boolean resumed;
    public final DisposableSlots disposables = new DisposableSlots();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate and used right away through getName, so the launch intent
        // must carry a BoardRule under this key or onCreate throws.
        levelInfo = (BoardRule) getIntent().getSerializableExtra(Strings.text(""));
        super.onCreate(savedInstanceState);
        setContentView(2131623966);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        TextView titleTextView = findViewById(2131427606);
        titleTextView.setText(levelInfo.getName());
        gridLayout = findViewById(2131427613);
        gridLayout.setOnTouchListener(new GestureTouchListener());
        gridLayout.setGrid(levelInfo, PreferenceStore.migrateLegacyPrefs());
        TextView tvLimit = findViewById(2131427556);
        TextView tvWidth = findViewById(2131427557);
        TextView tvUnit = findViewById(2131427555);
        tvLimit.setText(levelInfo.getLimit());
        tvWidth.setText(levelInfo.getWidth());
        String name = levelInfo.getName();
        // The case labels select by the name's hash and equals then checks the exact name, so
        // another name with the same hash leaves the unit label alone; for any other name the
        // label keeps its layout visibility.
        switch (name.hashCode()) {
            case 3584:
                if (name.equals(Strings.text("r2"))) {
                    tvUnit.setText(2131951774);
                    tvUnit.setVisibility(View.VISIBLE);
                    break;
                }
                break;
            case 3589:
                if (name.equals(Strings.text("r7"))) {
                    tvUnit.setText(2131951785);
                    tvUnit.setVisibility(View.VISIBLE);
                    break;
                }
                break;
        }
        // The presenter works on the board that BoardRule.FACTORY.demoOf derives from the rule,
        // with this activity as both callback targets, so its changes arrive in the overrides
        // below.
        presenter = new GameSearch(BoardRule.FACTORY.demoOf(levelInfo), this, this);
        // The subscriptions must exist before the first value is pushed into resetSubject on the
        // next line.
        setupSubjects();
        // The board is set: from now on each tap makes a move.
        resetSubject.onNext(false);
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        getMenuInflater().inflate(2131689472, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes both subscriptions made in setupSubjects.
        disposables.dispose();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // For the menu key on a device whose brand matches, the press is consumed here so that
        // onKeyUp can open the options menu; every other key goes to the default handling.
        return (keyCode == KeyEvent.KEYCODE_MENU && StringsKt.equals(Strings.text(""), Build.BRAND, true)) ? true : super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, @NonNull KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_MENU || !StringsKt.equals(Strings.text(""), Build.BRAND, true)) {
            return super.onKeyUp(keyCode, event);
        }
        openOptionsMenu();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case 2131427401:
                // Logs an event named after the mode, then shares a screenshot of the window's
                // decor view.
                Analytics.logEvent$default(Analytics.INSTANCE, new StringBuilder().append(levelInfo.getName()).append(Strings.text("")).toString(), null, 2, null);
                Window window = getWindow();
                ShareHelper.shareScreenshot(this, window.getDecorView());
                break;
            // The up arrow enabled in onCreate closes this screen.
            case android.R.id.home:
                finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops pending presenter messages while the screen is hidden; onResume starts the game
        // again.
        presenter.cancelMessages();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.startGame();
        resumed = true;
    }

    public final void setupSubjects() {
        // Each tap after the board reset makes a move in a random direction that succeeds
        disposables.set(0, tapSubject.doOnNext(IgnoreConsumer.INSTANCE).withLatestFrom(resetSubject).subscribe(new Consumer<Integer>() {
            public final void accept(Integer integer) {
                // A copy, so removing tried directions never changes the rule's own list; an empty
                // list skips the loop and goes straight to restart.
                final List list = new ArrayList(levelInfo.getDirections());
                while (!list.isEmpty()) {
                    // Removing each pick means a direction is tried at most once; with four
                    // directions nextInt(4) may take index 2, and if that move fails nextInt(3)
                    // draws from the three left.
                    Direction randDir = (Direction) list.remove(random.nextInt(list.size()));
                    if (presenter.move(randDir)) {
                        return;
                    }
                }
                // No move is left: the next game starts.
                presenter.restart();
            }
        }));
        // The second subscription, kept in slot 1, uses sample with resetSubject and answers with
        // a short toast; the tap value is not used.
        disposables.set(1, tapSubject.sample(resetSubject).subscribe(new Consumer<Integer>() {
            @Override
            public final void accept(Integer integer) {
                Toast.makeText(HowToPlayActivity.this, 2131951758, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    @Override
    public void onBoardCleared() {
        gridLayout.clearTiles();
    }

    @Override
    public void onBoardReset(long totalGames, int totalGamesWon, long averageMoveCount, long bestScore) {
        // The game statistics are dropped; only the fact of a reset reaches resetSubject, as true.
        resetSubject.onNext(true);
    }

    /**
     * The demo has no score view, so the new score is dropped.
     */
    @Override
    public void onScoreChanged(int newScore) {
    }

    @Override
    public void onTileAdded(@NonNull Tile tile, boolean resurrect) {
        // Coordinates come from the tile's position, resumed is passed as the fourth argument and
        // null as the last.
        gridLayout.spawnTile(tile.getValue(), tile.getPosition().getX(), tile.getPosition().getY(), resumed, null);
    }

    @Override
    public void onTilesMoved(@NonNull List<Tile> list, @NonNull Tile tile) {
        gridLayout.moveTiles(list, tile);
    }

    @Override
    public void onTileRemoved(@NonNull Tile tile) {
        // Passes true where onTileAdded passes resumed.
        gridLayout.removeTile(tile.getValue(), tile.getPosition().getX(), tile.getPosition().getY(), true, null);
    }

    /**
     * Event notes are not shown in the demo.
     */
    @Override
    public void onEvent(long eventId, @NonNull String note) {
    }

    @Override
    public void onTileMoved(@NonNull Position from, @NonNull Position to) {
        gridLayout.moveTile(from.getX(), from.getY(), to.getX(), to.getY());
    }

    /**
     * Timing updates are dropped; the demo shows no clock.
     */
    @Override
    public void onTimeUpdate(long sessionStartTime, long elapsedTimeMs) {
    }

    /**
     * These seven subclasses add nothing, so they all run the same demo and differ only in class
     * name; the mode shown comes from the intent extra.
     */
    public static final class HowToPlay2048Activity extends HowToPlayActivity {
    }

    public static final class HowToPlay144Activity extends HowToPlayActivity {
    }

    public static final class HowToPlay16384Activity extends HowToPlayActivity {
    }

    public static final class HowToPlay243Activity extends HowToPlayActivity {
    }

    public static final class HowToPlayBlitzActivity extends HowToPlayActivity {
    }

    public static final class HowToPlayFibonacciActivity extends HowToPlayActivity {
    }

    public static final class HowToPlayHexActivity extends HowToPlayActivity {
    }

    /**
     * Sends each touch on the grid to one GestureDetector and returns its result as the consumed
     * flag.
     */
    public final class GestureTouchListener implements View.OnTouchListener {
        public final GestureDetector detector = new GestureDetector(HowToPlayActivity.this, new GestureDetector.SimpleOnGestureListener() {
            // Counts single taps; the count goes to tapSubject, but the subscribers in
            // setupSubjects do not read it.
            public int tapCount;

            @Override
            public boolean onDoubleTap(@NonNull MotionEvent event) {
                return false;
            }

            @Override
            public boolean onDown(@NonNull MotionEvent event) {
                // Returning true claims the gesture at its first touch; without it the view gets
                // none of the later events and onSingleTapUp never fires.
                return true;
            }

            @Override
            public boolean onSingleTapUp(@NonNull MotionEvent event) {
                tapSubject.onNext(tapCount++);
                return true;
            }
        });

        @Override
        public boolean onTouch(@NonNull View view, @NonNull MotionEvent event) {
            return detector.onTouchEvent(event);
        }
    }
}
