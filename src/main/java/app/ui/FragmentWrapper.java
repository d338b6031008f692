package app.ui;

import androidx.fragment.app.Fragment;

/**
 * Adds nothing to the base class; fragment and tag pass through unchanged.
 */
public abstract class FragmentWrapper extends BaseFragmentWrapper {
    public FragmentWrapper(Fragment fragment, String tag) {
        super(fragment, tag);
    }
}
