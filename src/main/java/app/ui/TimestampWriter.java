/*
 * Acts as a one-argument Kotlin function object that stores the current time in milliseconds under
 * a fixed key on a SharedPreferences editor. It does not apply the editor itself, so the caller
 * has to apply it; PreferenceStore.edit does this after invoking it.
 */
package app.ui;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TimestampWriter extends Lambda implements Function1 {
    public static final TimestampWriter INSTANCE;

    static {
        INSTANCE = new TimestampWriter();
    }

    public TimestampWriter() {
        // Arity 1 matches the single editor argument that invoke receives.
        super(1);
    }

    public final void writeTimestamp(SharedPreferences.Editor editor) {
        Intrinsics.checkNotNullParameter(editor, strings.decode(""));
        editor.putLong(strings.decode(""), System.currentTimeMillis());
    }

    @Override
    public Object invoke(Object p1) {
        this.writeTimestamp(((SharedPreferences.Editor) p1));
        return Unit.INSTANCE;
    }
}
