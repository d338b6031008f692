package app.ui;

import io.reactivex.functions.Function;

/** A hook that RxJava passes a scheduler (or its supplier) through. */
public interface SchedulerHook<T, R> extends Function<T, R> {
}
