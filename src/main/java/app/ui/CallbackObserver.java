package app.ui;

public final class CallbackObserver<T> implements Observer2<Event<? extends T>> {
        public final Callback5<T, Unit> callback;

        public CallbackObserver(final Callback5<? super T,Unit> callback) {
            Preconditions2.checkNotNull(callback,Strings.decode(""));
            this.callback = (Callback5<T, Unit>) callback;
        }

        @Override
        public void onNext(final Event<? extends T> event) {
            if (event != null) {
                final T value = event.getContent();
                if (value != null)
                    this.callback.invoke(value);
            }
        }
    }
