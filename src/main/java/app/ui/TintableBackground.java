package app.ui;

import androidx.core.view.TintableBackgroundView;

/** A view whose background can be tinted, as CompatRadioButton is ({@link TintableBackgroundView}). */
public interface TintableBackground extends TintableBackgroundView {
}
