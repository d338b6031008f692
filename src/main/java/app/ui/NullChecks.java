/*
 * Forwards the three Kotlin null checks to Preconditions2 under other names; the first two throw
 * only when their value is null, and the uninitialized-property one always throws.
 */
package app.ui;

/** Kotlin's null checks under the names {@link AppListFragment} calls them by. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkParameterIsNotNull(Object value, String name) {
        Preconditions2.checkNotNullParameter(value, name);
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        Preconditions2.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        Preconditions2.throwUninitialized(propertyName);
    }
}
