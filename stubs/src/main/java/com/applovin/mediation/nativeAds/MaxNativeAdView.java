/**
 * Stand-in for the AppLovin MAX SDK (not the real SDK): the view a native ad is shown in. It
 * inflates the binder's layout (the app's) into itself and finds the binder's views by id; a
 * view whose id is unset or absent from the layout is null.
 */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class MaxNativeAdView extends FrameLayout {

    final TextView titleTextView;
    final TextView bodyTextView;
    final TextView advertiserTextView;
    final ImageView iconImageView;
    final ViewGroup optionsContentViewGroup;
    final ViewGroup mediaContentViewGroup;
    final View callToActionButton;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        View main = LayoutInflater.from(context).inflate(binder.layoutResourceId, this, false);
        addView(main);
        titleTextView = find(main, binder.titleTextViewId);
        bodyTextView = find(main, binder.bodyTextViewId);
        advertiserTextView = find(main, binder.advertiserTextViewId);
        iconImageView = find(main, binder.iconImageViewId);
        optionsContentViewGroup = find(main, binder.optionsContentViewGroupId);
        mediaContentViewGroup = find(main, binder.mediaContentViewGroupId);
        callToActionButton = find(main, binder.callToActionButtonId);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View main, int id) {
        return id == 0 ? null : (T) main.findViewById(id);
    }

    /**
     * Only two getters are public here; the SDK's view also gives the title, body, icon, media and
     * call-to-action views.
     */
    public TextView getAdvertiserTextView() {
        return advertiserTextView;
    }

    public ViewGroup getOptionsContentViewGroup() {
        return optionsContentViewGroup;
    }
}
