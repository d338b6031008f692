/*
 * Builds one alert with two buttons, and only the positive button does any work.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.vallavio.game.twentyfortyenght.R;

/** Asks the player to rate the game; Rate opens the store page and remembers that the player rated. */
public final class RateDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Later passes a null listener, so it only closes the dialog and records nothing.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag is recorded before the store opens, so it stays stored even if
                        // opening the store throws.
                        PreferenceStore.INSTANCE.markHintShown();
                        ShareHelper.openPlayStore(requireContext());
                    }
                })
                .setNegativeButton(R.string.rate_later, null)
                .create();
    }
}
