/*
 * Builds the about dialog from the dialog_about layout. Its version line is filled from the
 * package manager's version name, and OK simply closes the dialog.
 */
package app.ui;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.vallavio.game.twentyfortyenght.R;

/** The settings' about dialog: the app's name, its version and the about text. */
public final class AboutDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The parent is null because no view group exists yet; the AlertDialog hosts the view
        // through setView.
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_about, null);
        TextView version = view.findViewById(R.id.about_version);
        version.setText(getString(R.string.about_version, versionName()));
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.about_title)
                .setView(view)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    private String versionName() {
        try {
            PackageInfo info = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup throws, the version string is formatted with an empty name instead of
            // failing the dialog.
            return "";
        }
    }
}
