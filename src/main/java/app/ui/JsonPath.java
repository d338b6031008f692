/*
 * Turns a reader's scope stack into a path string by walking three parallel arrays up to
 * stackSize. Array scopes append their index in brackets, object scopes append a dot and the
 * current name if there is one, and any other scope code appends nothing.
 */
package app.ui;

/** Renders a JSON reader's position as a JSONPath such as {@code $.layers[2].nm}. */
public final class JsonPath {
    public static final int EMPTY_ARRAY = 1;
    public static final int NONEMPTY_ARRAY = 2;
    public static final int EMPTY_OBJECT = 3;
    public static final int DANGLING_NAME = 4;
    public static final int NONEMPTY_OBJECT = 5;

    private JsonPath() {
    }

    /**
     * stack, names and indices must each hold at least stackSize entries. Example: scopes {5, 2},
     * names {"layers", null} and indices {0, 2} give $.layers[2]. A null name in an object scope
     * gives a bare dot, as in $.
     */
    public static String formatPath(int stackSize, int[] stack, String[] names, int[] indices) {
        StringBuilder result = new StringBuilder().append('$');
        for (int i = 0; i < stackSize; i++) {
            switch (stack[i]) {
                case EMPTY_ARRAY:
                case NONEMPTY_ARRAY:
                    result.append('[').append(indices[i]).append(']');
                    break;
                case EMPTY_OBJECT:
                case DANGLING_NAME:
                case NONEMPTY_OBJECT:
                    result.append('.');
                    if (names[i] != null) {
                        result.append(names[i]);
                    }
                    break;
                default:
                    break;
            }
        }
        return result.toString();
    }
}
