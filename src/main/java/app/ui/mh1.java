package app.ui;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** kotlinx.coroutines.CoroutineScope under a shrunk name; of wraps any other scope. */
public interface mh1 extends CoroutineScope {

    static mh1 of(CoroutineScope scope) {
        if (scope instanceof mh1) {
            return (mh1) scope;
        }
        return new mh1() {
            @Override
            public CoroutineContext getCoroutineContext() {
                return scope.getCoroutineContext();
            }
        };
    }
}
