/*
 * Supplies a coroutine context through its single method.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

public interface ResultSupplier {
    CoroutineContext getResult();
}
