/*
 * Returns DataBindingUtil's default binding component under three method names, and all three
 * return the same object.
 */
package app.ui;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** DataBindingUtil's default binding component, under the names the binding classes ask for it. */
public final class DefaultComponents {
    private DefaultComponents() {
    }

    public static DataBindingComponent getDefaultComponent() {
        return DataBindingUtil.getDefaultComponent();
    }

    public static DataBindingComponent getDefault() {
        return DataBindingUtil.getDefaultComponent();
    }

    public static DataBindingComponent get() {
        return DataBindingUtil.getDefaultComponent();
    }
}
