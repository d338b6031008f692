package app.ui;

/** A corner size in pixels, over Material's {@code AbsoluteCornerSize}. */
public final class AbsoluteCornerSize extends CornerSize {

    public AbsoluteCornerSize(com.google.android.material.shape.AbsoluteCornerSize size) {
        super(size);
    }

    public final float getValue() {
        return ((com.google.android.material.shape.AbsoluteCornerSize) size).getCornerSize();
    }
}
