/*
 * Unwraps Event values for an Observer and hands non-null content to a Kotlin callback; null
 * events and events whose getContent returns null are ignored, so the callback only sees real
 * values.
 */
package app.ui;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackObserver<T> implements Observer<Event<? extends T>> {
        public final Function1<T, Unit> callback;

        public CallbackObserver(final Function1<? super T,Unit> callback) {
            Preconditions2.checkNotNull(callback,Strings.decode(""));
            this.callback = (Function1<T, Unit>) callback;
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
