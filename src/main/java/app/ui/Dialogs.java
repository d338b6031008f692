/*
 * Shows a confirmation dialog that carries a BoardRule and a title resource in its arguments,
 * which Factory writes and onCreateDialog reads back under the same keys. OK sends the rule to the
 * target fragment through Listener, and Cancel only dismisses the dialog. Because the values live
 * in the arguments Bundle, the fragment can be rebuilt after recreation without calling Factory
 * again.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

/**
 * The confirmation dialog for a rule: its title comes from the caller, and OK hands the rule back to the
 * target fragment, which starts (or restarts) that rule's game.
 */
public final class Dialogs extends DialogFragment {
    /**
     * This single shared Factory holds no state, so it can be used from any caller.
     */
    public static final Factory factory = new Factory();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = requireArguments();
        // These keys must stay the same as the ones Factory.create writes.
        final BoardRule rule = (BoardRule) arguments.getSerializable(Strings.text("b8"));
        return new AlertDialog.Builder(requireContext())
                .setTitle(arguments.getInt(Strings.text("b9")))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    Fragment target = getTargetFragment();
                    // If the target does not implement Listener, or the rule is missing, OK only
                    // closes the dialog.
                    if (target instanceof Listener && rule != null) {
                        ((Listener) target).onRuleSelected(rule);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    /**
     * Told the chosen rule. The main menu and the game screen name the one callback differently: a listener
     * overrides either method.
     */
    public interface Listener {
        /**
         * The default forwards to onResult, so overriding either method receives the rule, while
         * overriding neither does nothing.
         */
        default void onRuleSelected(BoardRule rule) {
            onResult(rule);
        }

        default void onResult(BoardRule rule) {
        }
    }

    public static final class Factory {
        public final Dialogs create(Fragment target, BoardRule rule, int titleRes) {
            Preconditions2.checkNotNullParameter(target, Strings.text(""));
            Preconditions2.checkNotNullParameter(rule, Strings.text(""));
            Dialogs dialog = new Dialogs();
            Bundle arguments = new Bundle();
            arguments.putSerializable(Strings.text("b8"), rule);
            arguments.putInt(Strings.text("b9"), titleRes);
            dialog.setArguments(arguments);
            // The target is stored with the fragment, which is how the OK handler finds it again
            // after the dialog is created.
            dialog.setTargetFragment(target, 0);
            return dialog;
        }
    }
}
