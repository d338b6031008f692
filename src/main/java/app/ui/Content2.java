/*
 * Defines a parsed animation shape that builds the drawing content for a given composition and
 * layer.
 */
package app.ui;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.layer.BaseLayer;

/** A parsed shape of an animation, which makes the content that draws it in a layer. */
public interface Content2 {
    Content createContent(Composition composition, BaseLayer layer);
}
