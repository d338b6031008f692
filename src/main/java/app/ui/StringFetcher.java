package app.ui;

public final class StringFetcher implements Factory<String> {
    /**
     * Returns the helper's argument for this fragment. The value must be non-null and is checked
     * first.
     */
    public static String fetchString(ViewModelHelper helper, ClassicFragment instance) {
        String extra = helper.getArgument(instance);
        Preconditions3.checkNotNull(extra);
        return extra;
    }

}
