package app.ui;

import java.util.Objects;

/** The value class of {@link PlaybackConfig.FontInfo}, as AutoValue would generate it. */
final class AutoValueFontInfo extends PlaybackConfig.FontInfo {
    private final int ascent;
    private final String family;
    private final int descent;
    private final long modifiedTime;
    private final long sizeBytes;
    private final boolean italic;
    private final int weight;
    private final String postScriptName;
    private final String style;

    AutoValueFontInfo(int ascent, String family, int descent, long modifiedTime, long sizeBytes, boolean italic,
            int weight, String postScriptName, String style) {
        this.ascent = ascent;
        this.family = family;
        this.descent = descent;
        this.modifiedTime = modifiedTime;
        this.sizeBytes = sizeBytes;
        this.italic = italic;
        this.weight = weight;
        this.postScriptName = postScriptName;
        this.style = style;
    }

    @Override
    public int getAscent() {
        return ascent;
    }

    @Override
    public String getFamily() {
        return family;
    }

    @Override
    public int getDescent() {
        return descent;
    }

    @Override
    public boolean isItalic() {
        return italic;
    }

    @Override
    public long getModifiedTime() {
        return modifiedTime;
    }

    @Override
    public String getPostScriptName() {
        return postScriptName;
    }

    @Override
    public long getSizeBytes() {
        return sizeBytes;
    }

    @Override
    public String getStyle() {
        return style;
    }

    @Override
    public int getWeight() {
        return weight;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PlaybackConfig.FontInfo)) {
            return false;
        }
        PlaybackConfig.FontInfo that = (PlaybackConfig.FontInfo) o;
        return ascent == that.getAscent() && Objects.equals(family, that.getFamily()) && descent == that.getDescent()
                && italic == that.isItalic() && modifiedTime == that.getModifiedTime()
                && Objects.equals(postScriptName, that.getPostScriptName()) && sizeBytes == that.getSizeBytes()
                && Objects.equals(style, that.getStyle()) && weight == that.getWeight();
    }

    @Override
    public int hashCode() {
        return Objects.hash(ascent, family, descent, italic, modifiedTime, postScriptName, sizeBytes, style, weight);
    }

    @Override
    public String toString() {
        return "FontInfo{family=" + family + ", style=" + style + ", weight=" + weight + ", italic=" + italic + "}";
    }
}
