package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** kotlin.coroutines.Continuation under a shrunk name; of wraps any other continuation. */
public interface jc1<T> extends Continuation<T> {

    @SuppressWarnings("unchecked")
    static <T> jc1<T> of(Continuation<T> continuation) {
        if (continuation == null || continuation instanceof jc1) {
            return (jc1<T>) continuation;
        }
        return new Wrapper<>(continuation);
    }

    final class Wrapper<T> implements jc1<T> {
        private final Continuation<T> delegate;

        Wrapper(Continuation<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public CoroutineContext getContext() {
            return delegate.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            delegate.resumeWith(result);
        }
    }
}
