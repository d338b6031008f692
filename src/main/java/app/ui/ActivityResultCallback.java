/*
 * Declares a single callback that receives a result of type O whose nullness is left unspecified.
 */
package app.ui;

import android.annotation.SuppressLint;

/**
 * A callback interface.
 */
public interface ActivityResultCallback<O> {
    void onActivityResult(@SuppressLint("UnknownNullness") O result);
}
