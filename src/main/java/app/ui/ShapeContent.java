/*
 * Carries only a name in Lottie's content tree. The second constructor ignores the composition and
 * the layer and takes the name from the stroke data.
 */
package app.ui;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.List;

/** The content made for a parsed shape: it carries the shape's name; the layer does the drawing. */
public class ShapeContent implements Content {
    public final String name;

    public ShapeContent(String name) {
        this.name = name;
    }

    public ShapeContent(Composition composition, BaseLayer layer, LayerData stroke) {
        this(stroke.getName());
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Takes nothing from the surrounding contents.
     */
    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }
}
