package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
	public final RecyclerView recyclerView;

	public RecyclerBinding(Object dataBindingComponent, View root, int viewTag, RecyclerView recyclerView) {
		super(dataBindingComponent, root, viewTag);
		this.recyclerView = recyclerView;
	}

	@Deprecated
	public static RecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object dataBindingComponent) {
		return (RecyclerBinding) ViewDataBinding.inflateInternal(inflater, 2131624008, parent, attachToParent, dataBindingComponent);
	}

	public static RecyclerBinding inflateDefault(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, DefaultComponents.getDefault());
	}
}
