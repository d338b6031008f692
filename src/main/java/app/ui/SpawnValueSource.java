/*
 * Supplies new values: Math.random below 0.85 gives 2, so about 85 in 100 calls return 2 and the
 * rest return 4.
 */
package app.ui;

public final class SpawnValueSource extends GameRules {
    public SpawnValueSource(String label) {
        super(label);
        Preconditions2.checkNotNullParameter(label, Strings.decode(""));
    }

    @Override
    public int nextValue() {
        return Math.random() < 0.85d ? 2 : 4;
    }
}
