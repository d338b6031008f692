/*
 * Dialog fragment that builds a fixed AlertDialog with the what's-new title and message and a
 * single OK button.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.vallavio.game.twentyfortyenght.R;

/** Shown once after the app was installed or updated. */
public final class WhatsNewDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Passing a null listener still lets OK close the dialog, because AlertDialog dismisses on
        // any button by default.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.whats_new_title)
                .setMessage(R.string.whats_new_message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
