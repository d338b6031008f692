/*
 * Builds a plain alert each time the fragment creates its dialog, and the static factory hands out
 * new instances.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.vallavio.game.twentyfortyenght.R;

/** Tells the player that signing in to Play Games did not work. */
public final class PromptDialog extends DialogFragment {
    public static final Factory factory = new Factory();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireContext can be called here because the fragment is attached while it builds its
        // dialog. OK has a null listener, so it only closes the dialog.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.sign_in_failed_title)
                .setMessage(R.string.sign_in_failed_message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Returns a new fragment on every call; nothing is cached.
         */
        public final PromptDialog create() {
            return new PromptDialog();
        }
    }
}
