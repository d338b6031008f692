package app.ui;

import androidx.core.view.TintableBackgroundView;

/** {@link TintableBackgroundView} under the name the decompiled code uses. */
public interface TintableBackground extends TintableBackgroundView {
}
