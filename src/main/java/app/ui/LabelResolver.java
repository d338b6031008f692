/*
 * Maps a short string key to text taken from one of eight string resources through the given
 * Context. The checks run in order and the first branch that matches wins. The keys compared for
 * equality are tested first, and the final test matches by prefix, so it only sees keys that
 * failed every earlier comparison. A key that passes no test throws IllegalArgumentException, and
 * the key itself is appended to the message.
 */
package app.ui;

import android.content.Context;
import kotlin.text.StringsKt;

public final class LabelResolver {
    /**
     * A single shared instance; the class holds no state, so one object serves every caller.
     */
    public static final LabelResolver INSTANCE = new LabelResolver();

    public final String resolveLabel(Context context, String str) {
        String string;
        Preconditions2.checkNotNullParameter(context, Strings.decode(""));
        Preconditions2.checkNotNullParameter(str, Strings.decode(""));
        if (Preconditions2.areEqual(str, Strings.decode("r1"))) {
            // Each branch reads a different resource id through context.getString and then passes
            // the result to Preconditions2.checkValue before it is returned.
            string = context.getString(2131951796);
            Preconditions2.checkValue(string, Strings.decode(""));
        } else if (Preconditions2.areEqual(str, Strings.decode("r3"))) {
            string = context.getString(2131951797);
            Preconditions2.checkValue(string, Strings.decode(""));
        } else if (Preconditions2.areEqual(str, Strings.decode("r5"))) {
            string = context.getString(2131951795);
            Preconditions2.checkValue(string, Strings.decode(""));
        } else if (Preconditions2.areEqual(str, Strings.decode("r4"))) {
            string = context.getString(2131951801);
            Preconditions2.checkValue(string, Strings.decode(""));
        } else if (Preconditions2.areEqual(str, Strings.decode("r6"))) {
            string = context.getString(2131951798);
            Preconditions2.checkValue(string, Strings.decode(""));
        } else if (Preconditions2.areEqual(str, Strings.decode("r7"))) {
            string = context.getString(2131951800);
            Preconditions2.checkValue(string, Strings.decode(""));
        } else if (Preconditions2.areEqual(str, Strings.decode("r2"))) {
            string = context.getString(2131951794);
            Preconditions2.checkValue(string, Strings.decode(""));
        } else if (StringsKt.startsWith(str, Strings.decode(""), false)) {
            string = context.getString(2131951799);
            Preconditions2.checkValue(string, Strings.decode(""));
        } else {
            // An unknown key fails loudly here instead of returning a default label.
            throw new IllegalArgumentException(Strings.decode("") + str);
        }
        return string;
    }
}
