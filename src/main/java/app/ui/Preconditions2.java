/*
 * Each method is a one-line forward to Intrinsics, and several names lead to the same call: two
 * parameter checks, four expression checks and three uninitialized-property throws. Callers
 * written against any of these names therefore behave alike.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks ({@link Intrinsics}) under the names the app calls them by. */
public final class Preconditions2 {
    private Preconditions2() {
    }

    /**
     * Equality that accepts null: two nulls are equal, and otherwise first.equals(second) decides.
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    public static void checkNotNullParameter(Object value, String name) {
        // Throws when value is null, and names the parameter in the message.
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameterIsNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        // Throws when value is null, and quotes the expression that produced it in the message.
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwNpe(String message) {
        // Always throws Kotlin's null-pointer exception, carrying the message.
        Intrinsics.throwNpe(message);
    }

    public static void fail(String propertyName) {
        // Always throws, reporting that the named lateinit property was never initialized.
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
