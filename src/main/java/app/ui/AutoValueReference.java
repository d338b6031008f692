package app.ui;

import java.util.Objects;

/** The value class of {@link PlaybackConfig.Reference}, as AutoValue would generate it. */
final class AutoValueReference extends PlaybackConfig.Reference {
    private final String id;
    private final String path;
    private final boolean embedded;

    AutoValueReference(String id, String path, boolean embedded) {
        this.id = id;
        this.path = path;
        this.embedded = embedded;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public boolean isEmbedded() {
        return embedded;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PlaybackConfig.Reference)) {
            return false;
        }
        PlaybackConfig.Reference that = (PlaybackConfig.Reference) o;
        return Objects.equals(id, that.getId()) && embedded == that.isEmbedded() && Objects.equals(path, that.getPath());
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, embedded, path);
    }

    @Override
    public String toString() {
        return "Reference{id=" + id + ", embedded=" + embedded + ", path=" + path + "}";
    }
}
