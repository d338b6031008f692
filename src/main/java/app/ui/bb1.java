package app.ui;

/** kotlin.Unit under a shrunk name: do__2 is its only value. */
public final class bb1 {
    public static final bb1 do__2 = new bb1();

    private bb1() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
