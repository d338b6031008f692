package app.ui;

import androidx.core.widget.TintableCompoundButton;

/** A compound button whose button drawable can be tinted, as CompatRadioButton is ({@link TintableCompoundButton}). */
public interface TintableButton extends TintableCompoundButton {
}
