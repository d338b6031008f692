package app.ui;

import java.util.Objects;

/** The value class of {@link PlaybackConfig}, as AutoValue would generate it. */
final class AutoValueComposition extends PlaybackConfig {
    private final Metadata metadata;
    private final Reference reference;
    private final FontInfo font;

    AutoValueComposition(Metadata metadata, Reference reference, FontInfo font) {
        this.metadata = metadata;
        this.reference = reference;
        this.font = font;
    }

    @Override
    public FontInfo getFont() {
        return font;
    }

    @Override
    public Metadata getMetadata() {
        return metadata;
    }

    @Override
    public Reference getReference() {
        return reference;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PlaybackConfig)) {
            return false;
        }
        PlaybackConfig that = (PlaybackConfig) o;
        return Objects.equals(metadata, that.getMetadata()) && Objects.equals(reference, that.getReference())
                && Objects.equals(font, that.getFont());
    }

    @Override
    public int hashCode() {
        return Objects.hash(metadata, reference, font);
    }

    @Override
    public String toString() {
        return "PlaybackConfig{metadata=" + metadata + ", reference=" + reference + ", font=" + font + "}";
    }
}
