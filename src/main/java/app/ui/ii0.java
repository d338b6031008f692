package app.ui;

/** {@link ShapeAppearanceModel} under its shrunk name: {@code do__2()} is its builder, {@code const_()} builds. */
public final class ii0 extends ShapeAppearanceModel {

    public ii0(com.google.android.material.shape.ShapeAppearanceModel model) {
        super(model);
    }

    public static b do__2() {
        return new b();
    }

    public static final class b extends ShapeAppearanceModel.Builder {
        @Override
        public b continue_(float size) {
            super.continue_(size);
            return this;
        }

        @Override
        public b finally_(float size) {
            super.finally_(size);
            return this;
        }

        public ii0 const_() {
            return new ii0(builder.build());
        }
    }
}
