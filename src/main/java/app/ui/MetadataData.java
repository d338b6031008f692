package app.ui;

/** The data attached to a {@link PlaybackConfig.Metadata}. */
public class MetadataData {
}
