package app.ui;

public interface Emitter<T> {
    void subscribe(ValueObserver<T> observer);
}
