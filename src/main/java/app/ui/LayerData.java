/*
 * Holds the settings of one shape layer: name, type, shape source, fill, start and end keyframes,
 * stroke and width, line cap and join, a list of float animations, a mask animation and a hidden
 * flag. Every field is set once in the constructor and read back through getters. createContent
 * turns the data into a ShapeContent that receives this object.
 */
package app.ui;

import java.util.List;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.layer.BaseLayer;

public class LayerData implements Content2 {
    public final List<FloatAnimation> items;
    public final FloatAnimation mask;
    public final boolean hidden;
    public final float width;
    public final Shapes.LineCap lineCap;
    public final Shapes.LineJoin lineJoin;
    public final FloatAnimation stroke;
    public final Keyframes end;
    public final Keyframes start;
    public final FillStyle fill;
    public final ShapeSource shape;
    public final LayerType type;
    public final String name;

    /**
     * Arguments map by position: the fourth becomes fill, the fifth start, the sixth end, the
     * seventh stroke, the float width, the list items, the twelfth mask and the boolean hidden, so
     * swapping the two Keyframes arguments would swap start and end without any error.
     */
    public LayerData(String str, LayerType layerType, ShapeSource animatableShapeValue, FillStyle animatableColorValue, Keyframes animatableIntegerValue, Keyframes animatableIntegerValue2, FloatAnimation animatableFloatValue, Shapes.LineCap cap, Shapes.LineJoin join, float f, List<FloatAnimation> list, FloatAnimation floatAnimation, boolean z) {
        this.name = str;
        this.type = layerType;
        this.shape = animatableShapeValue;
        this.fill = animatableColorValue;
        this.start = animatableIntegerValue;
        this.end = animatableIntegerValue2;
        this.stroke = animatableFloatValue;
        this.lineCap = cap;
        this.lineJoin = join;
        this.width = f;
        this.items = list;
        this.mask = floatAnimation;
        this.hidden = z;
    }

    public String getName() {
        return this.name;
    }

    public LayerType getType() {
        return this.type;
    }

    public FillStyle getFill() {
        return this.fill;
    }

    public Keyframes getStart() {
        return this.start;
    }

    public FloatAnimation getStroke() {
        return this.stroke;
    }

    /**
     * Each call builds a new ShapeContent bound to the given composition and layer, passing this
     * so the content reads these settings.
     */
    @Override
    public Content createContent(Composition lottieDrawable, BaseLayer baseLayer) {
        return new ShapeContent(lottieDrawable, baseLayer, this);
    }

    public Shapes.LineJoin getLineJoin() {
        return this.lineJoin;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public FloatAnimation getMask() {
        return this.mask;
    }

    public List<FloatAnimation> getItems() {
        return this.items;
    }

    public Shapes.LineCap getLineCap() {
        return this.lineCap;
    }

    public Keyframes getEnd() {
        return this.end;
    }

    public float getWidth() {
        return this.width;
    }

    public ShapeSource getShape() {
        return this.shape;
    }
}
