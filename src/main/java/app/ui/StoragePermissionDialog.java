/*
 * Builds an alert dialog that offers the dark theme. Its yes button saves a boolean preference and
 * switches the app's night mode on, while its no button has no listener and only dismisses the
 * dialog.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;

import com.vallavio.game.twentyfortyenght.R;

/**
 * Shown once on Android versions without a system dark theme: offers the app's dark theme, which
 * is otherwise switched on in Settings.
 */
public final class StoragePermissionDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.dark_theme_offer_title)
                .setMessage(R.string.dark_theme_offer_message)
                .setPositiveButton(R.string.dark_theme_offer_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The preference key is read from a string resource by its raw numeric id
                        // rather than through an R constant.
                        String key = requireContext().getString(2131951911);
                        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putBoolean(key, true).apply();
                        // The preference is written first, so the choice is stored before the
                        // night-mode switch recreates the running activities.
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    }
                })
                .setNegativeButton(R.string.dark_theme_offer_no, null)
                .create();
    }
}
