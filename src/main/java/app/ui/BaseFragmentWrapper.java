package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.Violation;

/** A fragment strict-mode {@link Violation}, with the fragment and a message. */
public abstract class BaseFragmentWrapper extends Violation {
    public BaseFragmentWrapper(Fragment fragment, String message) {
        super(fragment, message);
    }
}
