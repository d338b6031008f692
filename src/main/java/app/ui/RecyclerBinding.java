/*
 * Data-binding class for a layout whose root view is a RecyclerView, exposed through the
 * recyclerView field. The inflate overloads without a component go through inflateDefault, which
 * passes DefaultComponents.getDefault() to the deprecated four-argument inflate. That overload
 * inflates the layout resource and hands the root to Impl.bind.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends NoVariableBinding {
	public final RecyclerView recyclerView;

	public RecyclerBinding(Object dataBindingComponent, View root, int viewTag, RecyclerView recyclerView) {
		super(dataBindingComponent, root, viewTag);
		this.recyclerView = recyclerView;
	}

	@Deprecated
	public static RecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object dataBindingComponent) {
		return Impl.bind(dataBindingComponent, inflater.inflate(2131624008, parent, attachToParent));
	}

	public static RecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		return inflateDefault(inflater, parent, attachToParent);
	}

	public static RecyclerBinding inflateDefault(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, DefaultComponents.getDefault());
	}

	/** The layout's only view is its root, the list; it binds no variables. */
	static final class Impl extends RecyclerBinding {
		Impl(Object dataBindingComponent, View root) {
			// The cast requires the inflated root to be a RecyclerView, else it throws
			// ClassCastException; the view tag is passed as 0.
			super(dataBindingComponent, root, 0, (RecyclerView) root);
		}

		static RecyclerBinding bind(Object dataBindingComponent, View root) {
			return new Impl(dataBindingComponent, root);
		}
	}
}
