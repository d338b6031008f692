package app.ui;

import android.annotation.SuppressLint;

/**
 * A callback interface.
 */
public interface Callback3<O> {
    void invoke(@SuppressLint("UnknownNullness") O output);
}
