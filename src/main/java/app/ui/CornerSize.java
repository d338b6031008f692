package app.ui;

/** The size of one corner of a {@link ShapeAppearanceModel}, over Material's {@code CornerSize}. */
public class CornerSize {
    public final com.google.android.material.shape.CornerSize size;

    public CornerSize(com.google.android.material.shape.CornerSize size) {
        this.size = size;
    }

    public static CornerSize of(com.google.android.material.shape.CornerSize size) {
        if (size instanceof com.google.android.material.shape.AbsoluteCornerSize) {
            return new AbsoluteCornerSize((com.google.android.material.shape.AbsoluteCornerSize) size);
        }
        return new CornerSize(size);
    }
}
