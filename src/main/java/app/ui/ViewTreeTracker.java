package app.ui;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class ViewTreeTracker implements ViewStateHandler {
    public final ViewStateHandler delegate;

    public ViewTreeTracker(ViewStateHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public JSONObject serialize(View view) {
        return JsonHelper.createRect(0, 0, 0, 0);
    }

    @Override
    public void applyState(View v, JSONObject json, ViewStateHandler.Callback s, boolean z) {
        Iterator<View> iter = collectRootViews().iterator();

        while (iter.hasNext()) {
            View next = iter.next();
            s.onResult(next, this.delegate, json);
        }

    }

    // Distinct visible root views, kept sorted by ascending z
    public ArrayList<View> collectRootViews() {
        ArrayList<View> arrList = new ArrayList<View>();
        ListenerSet lst = ListenerSet.getInstance();
        if (lst != null) {
            Collection<AdPresenter> presenters = lst.getPresenters();
            int capacity = presenters.size() * 2 + 3;
            IdentityHashMap<View, View> set = new IdentityHashMap<View, View>(capacity);
            for (AdPresenter next : presenters) {
                View view = next.getView();
                if (view == null || !ViewUtil.isVisible(view)) continue;

                View rootView = view.getRootView();
                if (rootView == null || set.containsKey(rootView))
                    continue;

                set.put(rootView, rootView);
                float depth = ViewUtil.getZ(rootView);
                int index = arrList.size();
                while (index > 0 && ViewUtil.getZ(arrList.get(index - 1)) > depth)
                    index--;

                arrList.add(index, rootView);
            }
        }

        return arrList;
    }

}
