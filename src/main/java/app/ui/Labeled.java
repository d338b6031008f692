/*
 * Contract for any object that reports a non-null name string.
 */
package app.ui;

import androidx.annotation.NonNull;

public interface Labeled {
	@NonNull
	String getName ();
}
