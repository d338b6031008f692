/*
 * Receives a Drawable once it has loaded and again when it is released.
 */
package app.ui;

import android.graphics.drawable.Drawable;

public interface DrawableListener {
  void onDrawableLoaded(Drawable drawable);

  void onDrawableReleased(Drawable drawable);
}
