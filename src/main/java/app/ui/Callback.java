package app.ui;

public interface Callback {

    void onResult(String value);
}
