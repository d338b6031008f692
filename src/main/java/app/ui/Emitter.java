/*
 * Contract for a source that pushes values of type T to the Observer passed to subscribe.
 */
package app.ui;

import io.reactivex.Observer;

public interface Emitter<T> {
    void subscribe(Observer<T> observer);
}
