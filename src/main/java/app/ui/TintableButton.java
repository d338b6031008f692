package app.ui;

import androidx.core.widget.TintableCompoundButton;

/** {@link TintableCompoundButton} under the name the decompiled code uses. */
public interface TintableButton extends TintableCompoundButton {
}
