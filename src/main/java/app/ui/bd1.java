package app.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * kotlin's SuspendLambda under a shrunk name: const_ is invokeSuspend and if__2 is create. The
 * receiver and the completion that the coroutine machinery hands to create are wrapped as mh1/jc1.
 */
public abstract class bd1 extends SuspendLambda implements jc1<Object> {
    public bd1(int arity, jc1 completion) {
        super(arity, completion);
    }

    public abstract Object const_(Object result);

    public abstract jc1<bb1> if__2(Object value, jc1<?> completion);

    @Override
    protected final Object invokeSuspend(Object result) {
        return const_(result);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Object receiver = value instanceof CoroutineScope ? mh1.of((CoroutineScope) value) : value;
        return (Continuation) if__2(receiver, jc1.of(completion));
    }
}
