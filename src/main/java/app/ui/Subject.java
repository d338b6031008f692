/*
 * Wraps an RxJava Observable. create() pairs it with a PublishSubject that onNext feeds, and each
 * operator wraps the derived Observable in a new Subject that has no input. Subscribers get only
 * the values pushed after they subscribe, because a PublishSubject keeps none.
 */
package app.ui;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

/**
 * A stream of values on RxJava's {@link Observable}: {@link #create()} makes one that values are
 * pushed into with {@link #onNext}; the operators make streams derived from it.
 */
public final class Subject<T> {
    private final Observable<T> source;
    /**
     * Set only for streams made by create(); every derived stream holds null here, so values enter
     * only through the stream create() returned.
     */
    private final PublishSubject<T> input;

    private Subject(Observable<T> source, PublishSubject<T> input) {
        this.source = source;
        this.input = input;
    }

    public static <T> Subject<T> create() {
        PublishSubject<T> subject = PublishSubject.create();
        return new Subject<>(subject, subject);
    }

    /** Pushes a value into a stream made by {@link #create()}. */
    public void onNext(T value) {
        input.onNext(value);
    }

    public Subject<T> doOnNext(Consumer<? super T> action) {
        return new Subject<>(source.doOnNext(action), null);
    }

    /** The values of this stream from the time {@code other} has given one; others are dropped. */
    public Subject<T> withLatestFrom(Subject<?> other) {
        return new Subject<>(source.withLatestFrom(other.source, new BiFunction<T, Object, T>() {
            @Override
            public T apply(T value, Object latest) {
                // The other stream's latest value is discarded; it only gates which values pass.
                return value;
            }
        }), null);
    }

    /** The latest value of this stream each time {@code sampler} gives one, if it is a new one. */
    public Subject<T> sample(Subject<?> sampler) {
        return new Subject<>(source.sample(sampler.source), null);
    }

    public Disposable subscribe(Consumer<? super T> onNext) {
        // No error consumer is passed, so an error in the chain goes to RxJava's global error
        // handler. The returned disposable ends the subscription.
        return source.subscribe(onNext);
    }
}
