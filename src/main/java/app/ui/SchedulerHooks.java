/*
 * Lets the app swap in or wrap the RxJava Schedulers it creates, through two optional hook fields
 * read on each call. initScheduler builds a Scheduler from a Callable, through the callable hook
 * if one is set or by calling it directly, and rejects a null result either way. decorateScheduler
 * passes a ready Scheduler through the scheduler hook, or returns it unchanged. Every Throwable
 * thrown by a hook or a Callable is sent to ErrorHandler.handle.
 */
package app.ui;

import java.util.Objects;
import java.util.concurrent.Callable;
import io.reactivex.Scheduler;

public final class SchedulerHooks {
    public static volatile SchedulerHook<Callable<Scheduler>, Scheduler> onCallableScheduler;
    public static volatile SchedulerHook<Scheduler, Scheduler> onScheduler;

    /**
     * Catches every Throwable, checked ones included, and hands it to ErrorHandler.handle; if
     * handle returns, throw null still ends the call with a NullPointerException.
     */
    public static <T, R> R applyHook(SchedulerHook<T, R> hook, T arg) {
        try {
            return hook.apply(arg);
        } catch (Throwable ex) {
            ErrorHandler.handle(ex);
            throw null;
        }
    }

    public static Scheduler callScheduler(Callable<Scheduler> scheduler) {
        try {
            Scheduler scheduler2 = scheduler.call();
            if (scheduler2 != null) {
                return scheduler2;
            }
            // This NullPointerException is caught by the catch below, so a null from the Callable
            // also goes through ErrorHandler.handle.
            throw new NullPointerException("Scheduler Callable returned null");
        } catch (Throwable ex) {
            ErrorHandler.handle(ex);
            throw null;
        }
    }

    public static Scheduler applyCallableHook(SchedulerHook<Callable<Scheduler>, Scheduler> handler, Callable<Scheduler> scheduler) {
        Scheduler result = applyHook(handler, scheduler);
        // This check sits outside applyHook's try, so a hook returning null throws here directly
        // and is not routed to ErrorHandler.
        Objects.requireNonNull(result, "Scheduler Callable returned null");
        return result;
    }

    public static Scheduler initScheduler(Callable<Scheduler> callable) {
        Objects.requireNonNull(callable, "scheduler == null");
        // The volatile field is read once into a local, so the null check and the call always use
        // the same hook even if another thread changes the field.
        SchedulerHook<Callable<Scheduler>, Scheduler> f = onCallableScheduler;

        if (f == null) {
            return callScheduler(callable);
        }

        return applyCallableHook(f, callable);
    }

    public static Scheduler decorateScheduler(Scheduler scheduler) {
        Objects.requireNonNull(scheduler, "scheduler == null");
        SchedulerHook<Scheduler, Scheduler> f = onScheduler;
        if (f == null) {
            return scheduler;
        }

        return applyHook(f, scheduler);
    }
}
