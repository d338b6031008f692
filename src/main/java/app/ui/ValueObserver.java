package app.ui;

import io.reactivex.Observer;

/** An RxJava {@link Observer}. */
public interface ValueObserver<T> extends Observer<T> {
}
