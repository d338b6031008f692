/*
 * Base for list-based popup menus. It stores epicenter bounds and leaves anchoring, gravity,
 * offsets and dismissal to subclasses. Item clicks are unwrapped to the MenuAdapter and forwarded
 * to its menu's performItem. The MenuPresenter callbacks are no-ops that return 0 or false. Static
 * helpers measure item width and check for visible icons.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

public abstract class MenuPopupBase implements ListPopup, MenuPresenter, AdapterView.OnItemClickListener {

	public Rect epicenterBounds;

	abstract public void setAnchorView (@NonNull View parent);

	public void setEpicenterBounds (Rect bounds) {
		epicenterBounds = bounds;
	}

	abstract public void setForceShowIcon (boolean showIcon);

	abstract public void setGravity (int gravity);

	abstract public void setHorizontalOffset (int horizontalOffset);

	abstract public void setVerticalOffset (int verticalOffset);

	abstract public void setOnDismissListener (PopupWindow.OnDismissListener listener);

	@Override
	public void onItemClick (AdapterView<?> parent, View view, int position, long id) {
		// The list's adapter may be a HeaderViewListAdapter when headers or footers exist;
		// unwrapAdapter reaches the MenuAdapter, while position still indexes the outer adapter.
		ListAdapter adapter = (ListAdapter) parent.getAdapter();
		unwrapAdapter(adapter).menu
				.performItem((MenuItem) adapter.getItem(position), this, isDropDownAlwaysVisible() ? 0 : 4);
	}

	@Override
	public int getId () {
		return 0;
	}

	@Override
	public void initForMenu (@NonNull Context context, @NonNull MenuCallback menu) {
	}

	@Override
	public boolean onSubMenuSelected (@NonNull MenuCallback subMenu, @NonNull MenuItemData item) {
		return false;
	}

	@Override
	public boolean onMenuItemSelected (@NonNull MenuCallback menu, @NonNull MenuItemData item) {
		return false;
	}

	/**
	 * Defaults to true, so onItemClick passes flag 0 to performItem unless a subclass overrides
	 * this.
	 */
	public boolean isDropDownAlwaysVisible () {
		return true;
	}

	abstract public void setDropDownAlwaysVisible (boolean dropDownAlwaysVisible);

	public Rect getEpicenterBounds () {
		return epicenterBounds;
	}

	public abstract void setMenu (MenuCallback menu);

	/**
	 * Measures every item with unspecified specs and returns the widest, capped at
	 * maxAllowedWidth. For example, widths 120 then 300 with a cap of 250 return 250 at the second
	 * item; with a cap of 400 they return 300. An empty adapter returns 0.
	 */
	public static int measureContentWidth (ListAdapter adapter, ViewGroup parent, Context context, int maxAllowedWidth) {
		int maxWidth = 0;
		View itemView = null;
		int itemType = 0;
		int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
		int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
		int count = adapter.getCount();

		for (int i = 0; i < count; ++i) {
			int positionType = adapter.getItemViewType(i);
			// A convert view is reused only while consecutive items share a view type; a type
			// change forces a fresh view.
			if (positionType != itemType) {
				itemType = positionType;
				itemView = null;
			}

			// A throwaway FrameLayout is created once, so getView has a parent to inflate against
			// when none is given.
			if (parent == null) {
				parent = new FrameLayout(context);
			}

			itemView = adapter.getView(i, itemView, (ViewGroup) parent);
			itemView.measure(widthMeasureSpec, heightMeasureSpec);
			int itemWidth = itemView.getMeasuredWidth();
			if (itemWidth >= maxAllowedWidth) {
				return maxAllowedWidth;
			}

			if (itemWidth > maxWidth) {
				maxWidth = itemWidth;
			}
		}

		return maxWidth;
	}

	/**
	 * Returns true at the first item that is both visible and has an icon; an empty menu returns
	 * false.
	 */
	public static boolean hasVisibleIcons (MenuCallback menu) {
		int count = menu.size();

		for (int i = 0; i < count; ++i) {
			MenuItem item = menu.getItem(i);
			if (item.isVisible() && item.getIcon() != null) {
				return true;
			}
		}

		return false;
	}

	public static MenuAdapter unwrapAdapter (ListAdapter adapter) {
		// A header-wrapped adapter is unwrapped first; any other adapter is cast directly, which
		// throws ClassCastException if it is not a MenuAdapter.
		return adapter instanceof HeaderViewListAdapter ? (MenuAdapter) ((HeaderViewListAdapter) adapter)
				.getWrappedAdapter() : (MenuAdapter) adapter;
	}
}
