/*
 * Builds a group's drawing contents from its items, keeping the name and the hidden flag, and
 * links the children to one another.
 */
package app.ui;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

/** The content of a {@link ShapeGroup}: the contents of its items, in order. */
public class ContentGroup implements Content {
    public final String name;
    public final boolean hidden;
    public final List<Content> contents = new ArrayList<>();

    public ContentGroup(Composition composition, BaseLayer layer, ShapeGroup group) {
        this.name = group.getName();
        this.hidden = group.isHidden();
        for (Content2 item : group.getItems()) {
            Content content = item.createContent(composition, layer);
            // Items that produce no content are dropped, so contents can be shorter than the
            // group's item list.
            if (content != null) {
                contents.add(content);
            }
        }
    }

    @Override
    public String getName() {
        return name;
    }

    /** Each item sees the contents before the group and the group's items before it. */
    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        List<Content> before = new ArrayList<>(contentsBefore.size() + contents.size());
        before.addAll(contentsBefore);
        // The loop runs from the last item down. For contents [A,B,C] and contentsBefore [X], C
        // gets [X] with after [A,B], then B gets [X,C] with after [A], then A gets [X,C,B] with
        // after [] at the time of each call.
        for (int i = contents.size() - 1; i >= 0; i--) {
            Content content = contents.get(i);
            content.setContents(before, contents.subList(0, i));
            before.add(content);
        }
    }
}
