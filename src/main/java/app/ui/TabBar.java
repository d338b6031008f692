package app.ui;

import androidx.appcompat.app.ActionBar;

/** Appcompat's {@link ActionBar}; its {@code Tab} is the action bar's tab. */
public abstract class TabBar extends ActionBar {
}
