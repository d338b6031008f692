/*
 * Immutable wrapper around one string, whose equality and hash depend only on that string, so two
 * instances with equal text compare equal.
 */
package app.ui;

public final class TextValue {

    private final String value;

    public TextValue(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TextValue) {
                TextValue otherValue = (TextValue) other;
                if (Preconditions2.areEqual(this.value, otherValue.value)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // A null value hashes to 0, and otherwise the string's own hash is used, so equal strings
        // give equal hashes.
        return this.value != null ? this.value.hashCode() : 0;
    }

    @Override
    public String toString() {
        return Strings.text("") + this.value + Strings.text("");
    }
}
