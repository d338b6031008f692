/*
 * Horizontally scrolling tab bar that shows its tabs as TabView children of tabContainer or, when
 * collapsing is allowed and the strip is too wide, as a dropdown Spinner in its place. Each
 * onMeasure pass picks the mode and sets tabWidthLimit, which every TabView reads in its own
 * onMeasure to cap its width. Selection goes through setTabSelected, which marks the matching
 * child, queues a centering scroll in the single pendingScroll runnable and mirrors the position
 * to the spinner. The spinner's TabAdapter reads tabs straight from tabContainer's children, so
 * both modes share one list.
 */
package app.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

public class TabScrollView extends HorizontalScrollView implements AdapterView.OnItemSelectedListener {
	public TabClickListener tabClickListener;
	public Spinner dropdownSpinner;
	public TabStrip tabContainer;

	/**
	 * Per-tab width cap computed in onMeasure; -1 means no cap, and TabView only caps when this is
	 * above zero.
	 */
	public int tabWidthLimit;
	/**
	 * Upper bound applied to tabWidthLimit, refreshed from ScreenConfig.getSpacing() on
	 * configuration change.
	 */
	public int maxTabWidth;
	public int contentHeight;

	/**
	 * Last position given to setTabSelected; showDropdown copies it into the spinner.
	 */
	public int selectedTab;

	public boolean allowCollapse;

	/**
	 * At most one scroll is queued at a time; it clears itself when it runs, is dropped when the
	 * dropdown replaces the strip, and is removed on detach and re-posted on attach.
	 */
	public Runnable pendingScroll;

	// The interpolator instance is created once and discarded.
	static {
		new DecelerateInterpolator();
	}

	protected TabScrollView() {
		super(null);
	}

	public final Spinner createSpinner() {
		// Rows come from TabAdapter; picking one calls onItemSelected, which selects that row's
		// tab.
		Spinner spinner = new ThemedSpinner(getContext(), null, StyleAttrs.dropDownStyle);
		spinner.setLayoutParams(new TabStrip.TabStripParams(-2, -1));
		spinner.setOnItemSelectedListener(this);
		return spinner;
	}

	public final boolean isSpinnerShown() {
		// A non-null spinner is not enough, because showTabStrip removes it but keeps the
		// instance; it counts as shown only while it is this view's child.
		return this.dropdownSpinner != null && this.dropdownSpinner.getParent() == this;
	}

	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Re-posts a scroll that onDetachedFromWindow took off the queue.
		if (this.pendingScroll != null) 
			post(this.pendingScroll);
	}

	public void onConfigurationChanged(Configuration config) {
		super.onConfigurationChanged(config);
		ScreenConfig screenConfig = ScreenConfig.of(getContext());
		setContentHeight(screenConfig.getMaxHeight());
		this.maxTabWidth = screenConfig.getSpacing();
	}

	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (this.pendingScroll != null)
			removeCallbacks(this.pendingScroll);
	}

	/**
	 * Spinner rows are built by TabAdapter as TabViews, which this cast relies on.
	 */
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		((TabView) view).getTab().select();
	}

	public void onMeasure(int measureSpecWidth, int measureSpecHeight) {
		// An exact width means the parent fixes the bar's width, so content is stretched to fill
		// it and the dropdown is never chosen.
		boolean withinViewport = View.MeasureSpec.getMode(measureSpecWidth) == View.MeasureSpec.EXACTLY;
		setFillViewport(withinViewport);

		final int measureSpecCount = this.tabContainer.getChildCount();
		if (measureSpecCount > 1 && (
				View.MeasureSpec.getMode(measureSpecWidth) == View.MeasureSpec.EXACTLY ||
				View.MeasureSpec.getMode(measureSpecWidth) == View.MeasureSpec.AT_MOST)) {
			// Example: an exact or at-most width of 1000 with 3 tabs gives 400 (0.4 share), with 2
			// tabs gives 500, and either is then capped at maxTabWidth. One tab or an unspecified
			// width leaves no cap.
			if (measureSpecCount > 2) 
				this.tabWidthLimit = (int) (View.MeasureSpec.getSize(measureSpecWidth) * 0.4f);
			else
				this.tabWidthLimit = View.MeasureSpec.getSize(measureSpecWidth) / 2;
			this.tabWidthLimit = Math.min(this.tabWidthLimit, this.maxTabWidth);
		} else this.tabWidthLimit = -1;

		final int measureSpecHeightExact = View.MeasureSpec.makeMeasureSpec(this.contentHeight, View.MeasureSpec.EXACTLY);
		// Collapse is only considered when the width is not exact and collapsing is allowed.
		boolean useCollapsedMode = withinViewport || !this.allowCollapse ? false : true;
		if (useCollapsedMode) {
			// A width spec of 0 is UNSPECIFIED, so the strip reports its natural width, already
			// capped per tab, which is compared with the available width.
			this.tabContainer.measure(0, measureSpecHeightExact);
			if (this.tabContainer.getMeasuredWidth() > View.MeasureSpec.getSize(measureSpecWidth)) {
				showDropdown();
			} else {
				showTabStrip();
			}
		} else {
			showTabStrip();
		}

		int initialWidth = getMeasuredWidth();
		super.onMeasure(measureSpecWidth, measureSpecHeightExact);
		int updatedWidth = getMeasuredWidth();
		// If an exact-width pass changed this view's width, reselecting the tab re-centers it at
		// the new size.
		if (withinViewport && initialWidth != updatedWidth) 
			setTabSelected(this.selectedTab);
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}

	public void setAllowCollapse(boolean allowCollapse) {
		this.allowCollapse = allowCollapse;
	}

	public void setContentHeight(int contentHeight) {
		// contentHeight drives the exact height spec in onMeasure and the dropdown row height, so
		// a new layout is needed.
		this.contentHeight = contentHeight;
		requestLayout();
	}

	/**
	 * Every child's selected state is set, but only the match calls scrollToTab. A position past
	 * the end deselects all and queues no scroll; a negative one also leaves the spinner
	 * unchanged.
	 */
	public void setTabSelected(int position) {
		this.selectedTab = position;

		int count = this.tabContainer.getChildCount();
		for (int i = 0; i < count; i++) {
			View tabView = this.tabContainer.getChildAt(i);

			final boolean selected = i == position;
			tabView.setSelected(selected);
			if (selected) 
				scrollToTab(position);
		}

		if (this.dropdownSpinner != null && position >= 0) 
			this.dropdownSpinner.setSelection(position);
	}

	/**
	 * Does nothing if already shown. The spinner is built on first use and given a TabAdapter only
	 * once, then takes the strip's place; a queued strip scroll is dropped since the strip is
	 * gone.
	 */
	public final void showDropdown() {
		if (isSpinnerShown()) {
			return;
		}
		
		if (this.dropdownSpinner == null) {
			this.dropdownSpinner = createSpinner();
		}
		
		removeView(this.tabContainer);
		addView(this.dropdownSpinner, new ViewGroup.LayoutParams(-2, -1));
		if (this.dropdownSpinner.getAdapter() == null) {
			this.dropdownSpinner.setAdapter(new TabAdapter());
		}

		if (this.pendingScroll != null) {
			removeCallbacks(this.pendingScroll);
			this.pendingScroll = null;
		}

		// Carries the current selection into the spinner.
		this.dropdownSpinner.setSelection(this.selectedTab);
	}

	/**
	 * Returns false on both paths. Restores the strip and adopts the spinner's current position,
	 * so a choice made in the dropdown survives the switch.
	 */
	public final boolean showTabStrip() {
		if (!isSpinnerShown()) {
			return false;
		}
		
		removeView(this.dropdownSpinner);
		addView(this.tabContainer, new ViewGroup.LayoutParams(-2, -1));
		setTabSelected(this.dropdownSpinner.getSelectedItemPosition());
		return false;
	}

	public void scrollToTab(int position) {
		// The tab is captured now but measured when the runnable runs, after layout, so its left
		// edge and width are placed values.
		final View tabView = this.tabContainer.getChildAt(position);
		// Drops any earlier queued scroll so only the newest target is used.
		if (this.pendingScroll != null)
			removeCallbacks(this.pendingScroll);
		
		this.pendingScroll = new Runnable() {
			public void run() {
				int left = tabView.getLeft();
				int pos = getWidth();
				int width = tabView.getWidth();
				// Centers the tab: left 600, tab width 100 and bar width 400 give 600 - (400 -
				// 100) / 2 = 450.
				int scrollAmount = left - (pos - width) / 2;
				smoothScrollTo(scrollAmount, 0);
				TabScrollView.this.pendingScroll = null;
			}
		};
		
		post(this.pendingScroll);
	}

	public class TabClickListener implements View.OnClickListener {
		/**
		 * Selects the tab model, then marks only the clicked child selected; unlike
		 * setTabSelected, this neither changes selectedTab nor scrolls nor touches the spinner.
		 */
		public void onClick(View v) {
			TabView tabView = (TabView) v;
			tabView.getTab().select();
			
			int count = TabScrollView.this.tabContainer.getChildCount();
			for (int i = 0; i < count; i++) {
				View child = TabScrollView.this.tabContainer.getChildAt(i);
				child.setSelected(child == v);
			}
		}
	}

	/**
	 * forAdapter true builds a dropdown row with no background, full width and contentHeight tall;
	 * otherwise a focusable strip tab that shares one lazily created TabClickListener.
	 */
	public TabView createTabView(TabBar.Tab tab, boolean forAdapter) {
		TabView tabView = new TabView(getContext(), tab, forAdapter);

		if (forAdapter) {
			tabView.setBackgroundDrawable(null);
			tabView.setLayoutParams(new AbsListView.LayoutParams(-1, this.contentHeight));
		} else {
			tabView.setFocusable(true);
			if (this.tabClickListener == null) {
				this.tabClickListener = new TabClickListener();
			}
			
			tabView.setOnClickListener(this.tabClickListener);
		}

		return tabView;
	}

	public class TabAdapter extends BaseAdapter {
		public TabAdapter() {
		}
		
		public int getCount() {
			// No list of its own: count and items are read from tabContainer's children on each
			// call.
			return TabScrollView.this.tabContainer.getChildCount();
		}
		
		public Object getItem(int position) {
			return ((TabScrollView.TabView) TabScrollView.this.tabContainer.getChildAt(position)).getTab();
		}
		
		public long getItemId(int position) {
			return position;
		}
		
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows are pointed at the new tab through setTab instead of being rebuilt.
			if (convertView == null) {
				convertView = TabScrollView.this.createTabView((TabBar.Tab) getItem(position), true);
			} else {
				((TabScrollView.TabView) convertView).setTab((TabBar.Tab) getItem(position));
			}

			return convertView;
		}
	}

	public class TabView extends LinearLayout {
		/**
		 * Only index 0, the background attribute, is read from the tab style.
		 */
		public final int tabStyleAttrs[] = {
				android.R.attr.background
		};

		public TabBar.Tab tab;
		public TextView titleView;
		public ImageView iconView;
		public View customView;

		public TabView(Context context, TabBar.Tab tab, boolean forAdapter) {
			super(context, null, StyleAttrs.tabStyle);
			
			this.tab = tab;
			
			StyledAttributes attrs = StyledAttributes.obtainWithDefaults(context, null, this.tabStyleAttrs, StyleAttrs.tabStyle, 0);

			if (attrs.hasValue(0)) 
				setBackgroundDrawable(attrs.getDrawable(0));
			
			attrs.recycle();
			if (forAdapter) 
				setGravity(8388627);
			
			updateTab();
		}

		public void onMeasure(int measureSpecWidth, int measureSpecHeight) {
			super.onMeasure(measureSpecWidth, measureSpecHeight);
			
			// Measures once naturally; if that exceeds tabWidthLimit it measures again at exactly
			// the limit, so a natural 520 with a limit of 400 ends at 400.
			if (TabScrollView.this.tabWidthLimit > 0) {
				int measuredWidth = getMeasuredWidth();
				int specWidth = TabScrollView.this.tabWidthLimit;
				if (measuredWidth > specWidth) {
					specWidth = View.MeasureSpec.makeMeasureSpec(specWidth, View.MeasureSpec.EXACTLY);
					super.onMeasure(specWidth, measureSpecHeight);
				}
			}
		}

		public void setSelected(boolean selected) {
			// An accessibility event is sent only on a change from unselected to selected.
			boolean changed = isSelected() != selected;
			super.setSelected(selected);
			if (changed && selected) 
				sendAccessibilityEvent(4);
		}

		public void setTab(TabBar.Tab tab) {
			this.tab = tab;
			updateTab();
		}

		public void updateTab() {
			TabBar.Tab tab = this.tab;

			// A custom view replaces icon and title: it is moved here from any other parent, and
			// the built-in views are hidden.
			View customView = tab.getCustomView();
			if (customView != null) {
				ViewParent customParent = customView.getParent();
				if (customParent == this) {
					;
				} else {
					if (customParent != null) {
						((ViewGroup) customParent).removeView(customView);
					}
					addView(customView);
				}
				this.customView = customView;
				if (this.titleView != null) {
					this.titleView.setVisibility(8);
				}
				if (this.iconView != null) {
					this.iconView.setVisibility(8);
					this.iconView.setImageDrawable(null);
				}
			} else {
				// Without a custom view, any earlier one is removed; icon and title views are made
				// on first need and hidden, not removed, when empty, with the icon at index 0 so
				// it comes before the title.
				if (this.customView != null) {
					removeView(this.customView);
					this.customView = null;
				}
				
				Drawable icon = tab.getIcon();
				CharSequence text = tab.getText();
				if (icon != null) {
					if (this.iconView == null) {
						ImageView iconView = new ThemedImageView(getContext());
						LayoutParams params = new LayoutParams(-2, -2);
						params.gravity = 16;
						iconView.setLayoutParams(params);
						addView(iconView, 0);
						this.iconView = iconView;
					}
					this.iconView.setImageDrawable(icon);
					this.iconView.setVisibility(0);
				} else if (this.iconView != null) {
					this.iconView.setVisibility(8);
					this.iconView.setImageDrawable(null);
				}
				
				boolean hasText = !TextUtils.isEmpty(text);
				if (hasText) {
					if (this.titleView == null) {
						TextView titleView = new ThemedTextView(getContext(), null, StyleAttrs.tabTextStyle);
						titleView.setEllipsize(TextUtils.TruncateAt.END);
						LayoutParams params = new LayoutParams(-2, -2);
						params.gravity = 16;
						titleView.setLayoutParams(params);
						addView(titleView);
						this.titleView = titleView;
					}
					
					this.titleView.setText(text);
					this.titleView.setVisibility(0);
				} else if (this.titleView != null) {
					this.titleView.setVisibility(8);
					this.titleView.setText(null);
				}
				if (this.iconView != null) {
					this.iconView.setContentDescription(tab.getContentDescription());
				}
				
				// The content description becomes the tooltip only when no text is shown.
				ViewAccessibility.setTooltipText(this, !hasText ? tab.getContentDescription() : null);
			}
		}

		public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
			super.onInitializeAccessibilityEvent(event);
			// Accessibility services see this view under the AppCompat ActionBar tab class name.
			event.setClassName("androidx.appcompat.app.ActionBar$Tab");
		}

		public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo nodeInfo) {
			super.onInitializeAccessibilityNodeInfo(nodeInfo);
			nodeInfo.setClassName("androidx.appcompat.app.ActionBar$Tab");
		}
		public TabBar.Tab getTab() {
			return this.tab;
		}
	}
}
