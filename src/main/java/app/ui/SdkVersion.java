package app.ui;

import com.google.gson.internal.JavaVersion;

/** Gson's {@link JavaVersion} under the name the decompiled code uses. */
public final class SdkVersion {
    private SdkVersion() {
    }

    public static int getMajorVersion() {
        return JavaVersion.getMajorJavaVersion();
    }
}
