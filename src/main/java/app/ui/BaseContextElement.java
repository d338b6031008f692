package app.ui;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/** The base of JobElement: Kotlin's {@link AbstractCoroutineContextElement}. */
public abstract class BaseContextElement extends AbstractCoroutineContextElement {
    public BaseContextElement(CoroutineContext.Key<?> key) {
        super(key);
    }
}
