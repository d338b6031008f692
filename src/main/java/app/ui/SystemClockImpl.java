/*
 * Clock that reports wall-clock time from System.currentTimeMillis, reached through a lazily
 * created static instance.
 */
package app.ui;

public class SystemClockImpl implements Clock {
    public static SystemClockImpl instance;

    public static SystemClockImpl getInstance() {
        if (instance == null) {
            instance = new SystemClockImpl();
        }
        return instance;
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
