/*
 * Subclass of VisibilityConstants that declares animate, taking a progress value and a target
 * View.
 */
package app.ui;

import android.view.View;

public class ViewTransition extends VisibilityConstants {

    public void animate(float progress, View view) {
        throw null;
    }
}
