/*
 * Builds a pause dialog that cannot be cancelled. Its view binding shows four long values taken
 * from the fragment's arguments, and its two buttons report back to the fragment that asked for
 * it. Companion.newInstance checks that the caller implements Callback, records it as the target
 * fragment and attaches the arguments bundle. onCreateDialog later reads that same bundle and
 * casts the target back to Callback inside each button listener.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.vallavio.game.twentyfortyenght.R;

import java.util.HashMap;

public final class ConfirmDialogFragment extends DialogFragment {

    public HashMap cache;
    public static final Companion Companion = new Companion();


    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        PauseDialogBinding viewBinding = PauseDialogBinding.inflate(layoutInflater);

        Bundle bundle = this.getArguments();
        // Each of the four values is read with a default of 0, so a key missing from the bundle
        // shows as 0 rather than failing.
        viewBinding.setPrimaryValue(String.valueOf(bundle != null ? bundle.getLong(Strings.decode("b5"), 0L) : null));
        bundle = this.getArguments();
        viewBinding.setSecondaryValue(String.valueOf(bundle != null ? bundle.getLong(Strings.decode("b4"), 0L) : null));
        bundle = this.getArguments();
        viewBinding.setTertiaryValue(String.valueOf(bundle != null ? bundle.getLong(Strings.decode("b6"), 0L) : null));
        bundle = this.getArguments();
        viewBinding.setFormattedValue(ViewUtils.format(bundle != null ? bundle.getLong(Strings.decode("b7"), 0L) : null));
        // Pushes the bound values into the views now, so the root handed to the builder is already
        // filled in when the dialog first draws.
        viewBinding.executePendingBindings();
        AlertDialog.Builder builder = new AlertDialog.Builder(this.requireContext());
        builder.setTitle(R.string.pause);
        builder.setView(viewBinding.getRoot());
        builder.setPositiveButton(R.string.action_quit, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                // The cast below depends on newInstance having already checked that the target
                // implements Callback; a dialog built some other way has no such guarantee.
                Fragment targetFragment = ConfirmDialogFragment.this.getTargetFragment();
                if (targetFragment == null) {
                    throw new NullPointerException(Strings.decode(""));
                } else {
                    ((ConfirmDialogFragment.Callback) targetFragment).onConfirm();
                }
            }
        });
        // Mirrors the positive button, but reports onCancel to the same target.
        builder.setNegativeButton(R.string.action_cancel, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                Fragment targetFragment = ConfirmDialogFragment.this.getTargetFragment();
                if (targetFragment == null) {
                    throw new NullPointerException(Strings.decode(""));
                } else {
                    ((ConfirmDialogFragment.Callback) targetFragment).onCancel();
                }
            }
        });
        AlertDialog dialog = builder.create();

        return dialog;
    }

    /**
     * The map is only cleared when it exists, so a cache that was never created is left as null
     * rather than allocated here.
     */
    public void clearFindViewByIdCache() {
        HashMap map = this.cache;
        if (map != null) {
            map.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing runs after the superclass has torn down the view, so no lookups are kept past
        // the view's lifetime.
        this.clearFindViewByIdCache();
    }


    /**
     * Must be implemented by the fragment passed to newInstance; it receives exactly one of these
     * calls for each button press.
     */
    public interface Callback {
        void onCancel();

        void onConfirm();
    }


    public static final class Companion {

        /**
         * Rejects a callback fragment that does not implement Callback with a ClassCastException
         * before any dialog is created.
         */
        public final ConfirmDialogFragment newInstance(Fragment callback, Bundle arguments) {
            if (!(callback instanceof ConfirmDialogFragment.Callback)) {
                throw new ClassCastException(callback + Strings.decode(""));
            } else {

                ConfirmDialogFragment fragment = new ConfirmDialogFragment();
                ConfirmDialogFragment dialogFragment = fragment;
                dialogFragment.setTargetFragment(callback, 0);
                // Back presses and outside taps do not dismiss the dialog, which leaves the
                // buttons as the way to close it.
                dialogFragment.setCancelable(false);
                dialogFragment.setArguments(arguments);
                return fragment;

            }
        }

        public Companion() {
        }

    }

}
