package app.ui;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.model.layer.BaseLayer;

/** A path shape ("sh"): its name, index, outline and hidden flag. */
public class ShapePath implements Content2 {
    public final String name;
    public final int index;
    public final ShapeData shapeData;
    public final boolean hidden;

    public ShapePath(String name, int index, ShapeData shapeData, boolean hidden) {
        this.name = name;
        this.index = index;
        this.shapeData = shapeData;
        this.hidden = hidden;
    }

    public String getName() {
        return name;
    }

    public ShapeData getShapeData() {
        return shapeData;
    }

    public boolean isHidden() {
        return hidden;
    }

    @Override
    public Content createContent(Composition composition, BaseLayer layer) {
        return new ShapeContent(name);
    }

    @Override
    public String toString() {
        return "ShapePath{name=" + name + ", index=" + index + '}';
    }
}
