/*
 * Shows a fixed alert dialog with a title, a message and an OK button that only dismisses it. It
 * also holds the view model that Dagger injects.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.vallavio.game.twentyfortyenght.R;

import dagger.android.support.DaggerDialogFragment;

/** The injected dialog of the games service that a game view model asks for. */
public final class GameDialogs extends DaggerDialogFragment {
    /**
     * A shared factory whose create returns a new dialog on every call.
     */
    public static final Factory factory = new Factory();

    public GameDialogsViewModel viewModel;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireContext throws when the fragment is not attached, so building the dialog needs an
        // attached fragment.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.game_dialogs_title)
                .setMessage(R.string.game_dialogs_message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    public static final class Factory {
        public final GameDialogs create() {
            return new GameDialogs();
        }
    }
}
