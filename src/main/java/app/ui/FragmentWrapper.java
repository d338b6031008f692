/*
 * Abstract fragment strict-mode violation that passes a fragment and a tag to its base.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.Violation;

public abstract class FragmentWrapper extends Violation {
    public FragmentWrapper(Fragment fragment, String tag) {
        super(fragment, tag);
    }
}
