package app.ui;

public interface Callback<P, R> extends Callback5<P, R> {
}
