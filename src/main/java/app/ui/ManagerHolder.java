package app.ui;

import android.content.Context;

public final class ManagerHolder {
    public static AppManager manager = new AppManager();

    public static boolean isEnabled() {
        return manager.isEnabled();
    }

    public static void initialize(Context context) {
        manager.init(context.getApplicationContext());
    }
}
