package app.ui;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PlaybackConfig {
    public static PlaybackConfig create(Metadata metadata, Reference reference, FontInfo fontInfo) {
        return new AutoValueComposition(metadata, reference, fontInfo);
    }

    public abstract FontInfo getFont();

    public abstract Metadata getMetadata();

    public abstract Reference getReference();

    @AutoValue
    public static abstract class Reference {
        public abstract String getId();

        public abstract boolean isEmbedded();

        public abstract String getPath();

        public static Reference create(String str, String str2, boolean z) {
            return new AutoValueReference(str, str2, z);
        }
    }

    @AutoValue
    public static abstract class Metadata {
        public abstract MetadataData getData();

        public abstract String getFilePath();

        public abstract String getMimeType();

        public abstract String getName();

        public abstract String getUrl();

        public abstract int getVersion();

        public static Metadata create(String str, String str2, String str3, String str4, int i, MetadataData metadataData) {
            return new AutoValueMetadata(str, str2, str3, str4, i, metadataData);
        }
    }

    @AutoValue
    public static abstract class FontInfo {
        public abstract int getAscent();

        public abstract String getFamily();

        public abstract int getDescent();

        public abstract boolean isItalic();

        public abstract long getModifiedTime();

        public abstract String getPostScriptName();

        public abstract long getSizeBytes();

        public abstract String getStyle();

        public abstract int getWeight();

        public static FontInfo create(int i, String str, int i2, long j, long j2, boolean z, int i3, String str2, String str3) {
            return new AutoValueFontInfo(i, str, i2, j, j2, z, i3, str2, str3);
        }
    }
}
