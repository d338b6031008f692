package app.ui;

/**
 * Material's {@code ShapeAppearanceModel} under the names the challenge views use: its corners as
 * {@link CornerSize}s, and a builder whose corner setters go by short names.
 */
public class ShapeAppearanceModel {
    public final com.google.android.material.shape.ShapeAppearanceModel model;

    public ShapeAppearanceModel(com.google.android.material.shape.ShapeAppearanceModel model) {
        this.model = model;
    }

    public static Builder builder() {
        return new Builder();
    }

    public final CornerSize getTopLeftCorner() {
        return CornerSize.of(model.getTopLeftCornerSize());
    }

    public final CornerSize getTopRightCorner() {
        return CornerSize.of(model.getTopRightCornerSize());
    }

    public final CornerSize getBottomLeftCorner() {
        return CornerSize.of(model.getBottomLeftCornerSize());
    }

    public final CornerSize getBottomRightCorner() {
        return CornerSize.of(model.getBottomRightCornerSize());
    }

    public static class Builder {
        public final com.google.android.material.shape.ShapeAppearanceModel.Builder builder =
                com.google.android.material.shape.ShapeAppearanceModel.builder();

        /** Rounds the top-left corner. */
        public Builder continue_(float size) {
            builder.setTopLeftCornerSize(size);
            return this;
        }

        /** Rounds the top-right corner. */
        public Builder finally_(float size) {
            builder.setTopRightCornerSize(size);
            return this;
        }

        /** Rounds the bottom-right corner. */
        public Builder native_(float size) {
            builder.setBottomRightCornerSize(size);
            return this;
        }

        /** Rounds every corner. */
        public Builder super_(float size) {
            builder.setAllCornerSizes(size);
            return this;
        }

        public ShapeAppearanceModel build() {
            return new ShapeAppearanceModel(builder.build());
        }
    }
}
