package app.ui;

import android.util.Log;

import com.google.android.gms.common.util.BiConsumer;

import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import org.json.JSONException;

public class RemoteConfigReader {

    static {
        Charset.forName("UTF-8");
    }

    private final Executor executor;

    private final ConfigSource activeConfig;

    private final ConfigSource defaultConfig;

    private static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    private static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private final Set<BiConsumer<String, ConfigSnapshot>> listeners = new HashSet();

    public RemoteConfigReader(Executor executor, ConfigSource activeConfig,
                              ConfigSource defaultConfig) {
        this.executor = executor;
        this.activeConfig = activeConfig;
        this.defaultConfig = defaultConfig;
    }

    public static void logMissingValue(String key, String typeName) {
        Log.w("FirebaseRemoteConfig",
                String.format(
                        "No value of type '%s' exists for parameter key '%s'.", typeName, key));
    }

    public static Long getLongValue(ConfigSource source, String key) {
        ConfigSnapshot container = getContainer(source);
        if (container == null) {
            return null;
        } else {
            try {
                return container.getConfigs().getLong(key);
            } catch (JSONException e) {
                return null;
            }
        }
    }

    public static String getStringValue(ConfigSource source, String key) {
        ConfigSnapshot container = getContainer(source);
        if (container == null) {
            return null;
        } else {
            try {
                return container.getConfigs().getString(key);
            } catch (JSONException e) {
                return null;
            }
        }
    }

    public static ConfigSnapshot getContainer(ConfigSource source) {

        return source.get();
    }


    public void addListener(BiConsumer<String, ConfigSnapshot> listener) {
        synchronized (listeners) {
            this.listeners.add(listener);
        }

    }


    public String getString2(String key) {
        String value = getStringValue(this.activeConfig, key);
        if (value != null) {
            this.notifyListeners(key, getContainer(this.activeConfig));
           return value;
        }
        value = getStringValue(this.defaultConfig, key);
        if (value != null) {
            return value;
        }

        logMissingValue(key, "String");
        return "";

    }


    public boolean getBoolean(String key) {
        String value = getStringValue(this.activeConfig, key);
        if (value != null) {
            if (TRUE_PATTERN.matcher(value).matches()) {
                this.notifyListeners(key, getContainer(this.activeConfig));
                return true;
            }

            if (FALSE_PATTERN.matcher(value).matches()) {
                this.notifyListeners(key, getContainer(this.activeConfig));
                 return false;
            }
        }

        value = getStringValue(this.defaultConfig, key);
        if (value != null) {
            if (TRUE_PATTERN.matcher(value).matches()) {
                    return true;
            }

            if (FALSE_PATTERN.matcher(value).matches()) {
                return false;
            }
        }

        logMissingValue(key, "Boolean");
        return false;
    }

    public final void notifyListeners(String key, ConfigSnapshot containerFromFile) {
        if (containerFromFile == null) {
            return;
        }
        synchronized (listeners) {
            Iterator iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
                BiConsumer listener = (BiConsumer) iterator.next();
                this.executor.execute(() -> {
                    listener.accept(key, containerFromFile);
                });
            }

        }


    }

    public long getLong2(String key) {
        Long value = getLongValue(this.activeConfig, key);
        if (value != null) {
            this.notifyListeners(key, getContainer(this.activeConfig));
           return value;
        }

        value = getLongValue(this.defaultConfig, key);
        if (value != null) {
            return value;
        }

        logMissingValue(key, "Long");
        return 0L;

    }


}
