package app.ui;

import androidx.lifecycle.Observer;

/** A LiveData {@link Observer}; some observers write their body as {@code onNext}. */
public interface Observer2<T> extends Observer<T> {
    default void onNext(T value) {
        onChanged(value);
    }

    @Override
    default void onChanged(T value) {
        onNext(value);
    }
}
