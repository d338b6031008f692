package app.ui;

import com.google.gson.internal.JavaVersion;

/** The Java major version, from Gson's {@link JavaVersion}; ReflectionAccessor picks its accessor by it. */
public final class SdkVersion {
    private SdkVersion() {
    }

    public static int getMajorVersion() {
        return JavaVersion.getMajorJavaVersion();
    }
}
