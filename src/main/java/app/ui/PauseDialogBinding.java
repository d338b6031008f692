/*
 * Holds four text views from the inflated dialog and one string for each. Every setter stores its
 * string and marks the whole binding dirty, and the next executeBindings writes all four strings
 * into their views at once. The dirty flag is guarded by the binding's own lock, and
 * hasPendingBindings reports it.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.vallavio.game.twentyfortyenght.R;

/** Binding of the game-over dialog's numbers: score, best, moves and the time played. */
public final class PauseDialogBinding extends NoVariableBinding {
    public final TextView primaryView;
    public final TextView secondaryView;
    public final TextView tertiaryView;
    public final TextView formattedView;
    public String primaryValue;
    public String secondaryValue;
    public String tertiaryValue;
    public String formattedValue;
    /**
     * Starts true so the first binding pass fills the views even if no setter has run.
     */
    public boolean dirty = true;

    public PauseDialogBinding(View root) {
        super((Object) null, root, 0);
        primaryView = root.findViewById(R.id.game_over_score);
        secondaryView = root.findViewById(R.id.game_over_best);
        tertiaryView = root.findViewById(R.id.game_over_moves);
        formattedView = root.findViewById(R.id.game_over_time);
    }

    public static PauseDialogBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the root has no parent layout parameters
        // until a caller attaches it.
        return new PauseDialogBinding(inflater.inflate(R.layout.dialog_game_over, null, false));
    }

    public final void setPrimaryValue(String value) {
        primaryValue = value;
        invalidateAll();
    }

    public final void setSecondaryValue(String value) {
        secondaryValue = value;
        invalidateAll();
    }

    public final void setTertiaryValue(String value) {
        tertiaryValue = value;
        invalidateAll();
    }

    public final void setFormattedValue(String value) {
        formattedValue = value;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the texts are set, so a setter that runs during this pass marks the
            // binding dirty again, and its value is bound on the next pass instead of being lost.
            dirty = false;
        }
        primaryView.setText(primaryValue);
        secondaryView.setText(secondaryValue);
        tertiaryView.setText(tertiaryValue);
        formattedView.setText(formattedValue);
    }
}
