/*
 * Holds a named, possibly hidden list of child shape items, and becomes drawable content by
 * passing itself to a ContentGroup with the composition and layer.
 */
package app.ui;

import java.util.Arrays;
import java.util.List;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.layer.BaseLayer;

public class ShapeGroup implements Content2 {
  public final String name;
  public final List<Content2> items;
  public final boolean hidden;

  public ShapeGroup(String name, List<Content2> items, boolean hidden) {
    this.name = name;
    // Keeps the caller's list reference; getItems returns that same list.
    this.items = items;
    this.hidden = hidden;
  }

  @Override
  public Content createContent(Composition composition, BaseLayer layer) {
    return new ContentGroup(composition, layer, this);
  }

  public String getName() {
    return this.name;
  }

  public List<Content2> getItems() {
    return this.items;
  }

  public boolean isHidden() {
    return this.hidden;
  }

  @Override
  public String toString() {
    // Each item is rendered through its own toString via Arrays.toString.
    return "ShapeGroup{name='" + this.name + "' Shapes: " + Arrays.toString(this.items.toArray()) + "}";
  }
}
