/*
 * Coroutine context element stored under one shared static key, so looking up JobElement.key in a
 * context finds it. It carries a mutable parentEnabled flag.
 */
package app.ui;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class JobElement extends AbstractCoroutineContextElement {

    public static final JobElement.Key key = new JobElement.Key(null);

    public boolean parentEnabled;

    public JobElement() {
        super(key);
    }

    public static final class Key implements CoroutineContext.Key<JobElement> {
        public Key() {
        }

        /**
         * The marker is ignored; this constructor is the same as the no-argument one.
         */
        public Key(DefaultConstructorMarker marker) {
            this();
        }
    }
}
