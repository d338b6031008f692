package app.ui;

import java.util.Objects;

/** The value class of {@link PlaybackConfig.Metadata}, as AutoValue would generate it. */
final class AutoValueMetadata extends PlaybackConfig.Metadata {
    private final String filePath;
    private final String mimeType;
    private final String name;
    private final String url;
    private final int version;
    private final MetadataData data;

    AutoValueMetadata(String filePath, String mimeType, String name, String url, int version, MetadataData data) {
        this.filePath = filePath;
        this.mimeType = mimeType;
        this.name = name;
        this.url = url;
        this.version = version;
        this.data = data;
    }

    @Override
    public MetadataData getData() {
        return data;
    }

    @Override
    public String getFilePath() {
        return filePath;
    }

    @Override
    public String getMimeType() {
        return mimeType;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public int getVersion() {
        return version;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PlaybackConfig.Metadata)) {
            return false;
        }
        PlaybackConfig.Metadata that = (PlaybackConfig.Metadata) o;
        return Objects.equals(data, that.getData()) && Objects.equals(filePath, that.getFilePath())
                && Objects.equals(mimeType, that.getMimeType()) && Objects.equals(name, that.getName())
                && Objects.equals(url, that.getUrl()) && version == that.getVersion();
    }

    @Override
    public int hashCode() {
        return Objects.hash(data, filePath, mimeType, name, url, version);
    }

    @Override
    public String toString() {
        return "Metadata{data=" + data + ", filePath=" + filePath + ", mimeType=" + mimeType + ", name=" + name
                + ", url=" + url + ", version=" + version + "}";
    }
}
