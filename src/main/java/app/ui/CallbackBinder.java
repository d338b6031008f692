package app.ui;

public final class CallbackBinder {
    public static void bindCallback(CallbackHolder holder, ResultCallback<Object> callback) {
        holder.callback = callback;
    }
}
