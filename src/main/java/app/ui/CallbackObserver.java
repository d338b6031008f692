package app.ui;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackObserver<T> implements Observer<Event<? extends T>> {
        public final Callback5<T, Unit> callback;

        public CallbackObserver(final Callback5<? super T,Unit> callback) {
            Preconditions2.checkNotNull(callback,Strings.decode(""));
            this.callback = (Callback5<T, Unit>) callback;
        }

        // For a callback written as a lambda (Callback5 has no abstract method)
        public CallbackObserver(final Function1<? super T, Unit> function) {
            this(new Callback5<T, Unit>() {
                @Override
                public Unit call(T value) {
                    return function.invoke(value);
                }
            });
        }

        @Override
        public void onChanged(final Event<? extends T> event) {
            if (event != null) {
                final T value = event.getContent();
                if (value != null)
                    this.callback.invoke(value);
            }
        }
    }
