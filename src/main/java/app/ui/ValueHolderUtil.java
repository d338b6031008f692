package app.ui;

public final class ValueHolderUtil {
    public static void setValue(ValueHolder holder, MapProvider<Object> provider) {
        holder.value = provider;
    }
}
