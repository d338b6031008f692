package app.ui;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

public class AdPresenter extends BaseAdPresenter {

    public Renderer renderer;

    public ViewRef viewReference;

    public final List<PageInfo> listeners = new ArrayList<>();

    public final AdSessionContext config;

    public final String uniqueId;

    public boolean started = false;

    public boolean destroyed = false;

    // The compiled pattern is not kept.
    static {
        Pattern.compile("^[a-zA-Z0-9 ]+$");
    }

    public AdPresenter(AdContext context, AdSessionContext config) {
        this.config = config;
        uniqueId = UUID.randomUUID().toString();
        // Sets the view reference to an empty one first, so viewReference is never null and
        // getView and destroy can use it without a check.
        setView(null);
        // HTML and JAVASCRIPT creatives use the web view renderer; every other creative type gets
        // the native renderer.
        renderer = config.getCreativeType() == CreativeType.HTML
            || config.getCreativeType() == CreativeType.JAVASCRIPT
                ? new HtmlRenderer(config.getWebView())
                : new NativeRenderer(config.getResourceMap(), config.getSessionId());
        renderer.prepare();
        ListenerSet.getInstance().add(this);
        renderer.initialize(context);
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public final void setView(View obj) {
        viewReference = new ViewRef(obj);
    }

    public Renderer getRenderer() {
        return renderer;
    }

    public void clearListeners() {
        if (destroyed) {
            return;
        }
        listeners.clear();
    }

    public View getView() {
        return viewReference.get();
    }

    @Override
    public void attachView(View view) {
        if (destroyed) {
            return;
        }
        Asserts.checkNotNull(view, "AdView is null");
        // Attaching the view already held does nothing, so the renderer is not told about a
        // change.
        if (getView() == view) {
            return;
        }
        setView(view);
        getRenderer().onViewChanged();
        // A view belongs to at most one presenter: any other presenter holding it drops its
        // reference.
        releaseViewFromOthers(view);
    }

    public final void releaseViewFromOthers(View view) {
        Collection<AdPresenter> slots = ListenerSet.getInstance().getAll();
        if (slots == null || slots.isEmpty()) {
            return;
        }
        for (AdPresenter slot : slots) {
            if (slot != this && slot.getView() == view)
                slot.viewReference.clear();
        }
    }

    @Override
    public void destroy() {
        if (destroyed) {
            return;
        }
        // Must run before destroyed is set, because clearListeners returns early once destroyed is
        // true.
        viewReference.clear();
        clearListeners();
        destroyed = true;
        getRenderer().stop();
        ListenerSet.getInstance().unregister(this);
        getRenderer().destroy();
        renderer = null;
    }

    @Override
    public void start() {
        // Start runs at most once; isActive is true only between start and destroy.
        if (started) {
            return;
        }
        started = true;
        ListenerSet.getInstance().register(this);
        float progress = ProgressController.getInstance().getProgress();
        renderer.setProgress(progress);
        renderer.render(this, config);
    }

    public boolean isActive() {
        return started && !destroyed;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<PageInfo> getListeners() {
        return listeners;
    }
}
