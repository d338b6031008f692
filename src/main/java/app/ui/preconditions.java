package app.ui;

/** Lower-case alias of {@link Preconditions2} that some classes call. */
public final class preconditions {
    private preconditions() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Preconditions2.areEqual(first, second);
    }

    public static void checkParameter(Object value, String name) {
        Preconditions2.checkNotNullParameter(value, name);
    }

    public static void checkExpression(Object value, String expression) {
        Preconditions2.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitialized(String propertyName) {
        Preconditions2.throwUninitialized(propertyName);
    }
}
