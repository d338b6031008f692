/*
 * Binds four strings to four TextViews inside a ScrollView layout. Each setter stores its value,
 * sets its own bit in dirtyFlags and requests a rebind. executeBindings later reads and clears the
 * flags under the object lock, then pushes only the changed strings into their views. Bit 0x10
 * stands for every view, so markDirtyAll forces a full refresh, which the constructor does once
 * after wiring the views.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class ActionBinding extends ActionBindingBase  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = null;

    /**
     * Bits are 0x1 packageName, 0x2 privateName, 0x4 finalText, 0x8 abstractText and 0x10 all; the
     * -1 start value reads as pending until the constructor's markDirtyAll replaces it.
     */
    public long dirtyFlags = -1L;
    public final ScrollView scrollView;

    public ActionBinding(BindingComponent component, View root) {
        // Collects the five views of the layout into an array that the next constructor unpacks by
        // index, with slot 0 being the ScrollView.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, includes, viewsWithIds));
    }
    public ActionBinding(BindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.actionTitle.setTag(null);
        this.abstractTextView.setTag(null);
        this.packageNameView.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.privateNameView.setTag(null);
        setRootTag(root);
        markDirtyAll();
    }

    public void markDirtyAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x10 lies inside every mask in executeBindings, so any
            // other bits it drops are covered anyway.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        markDirtyAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }




    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock, so a setter running during the pass sets bits
        // for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String packageName = this.packageName;
        String privateName = this.privateName;
        String finalText = this.finalText;
        String abstractText = this.abstractText;

        // Each mask pairs one field's bit with 0x10; after only setPrivateName the flags are 0x2,
        // so only dirtyFlags2 is nonzero and only privateNameView is updated.
        long dirtyFlags1 = dirtyFlags & 0x11;
        long dirtyFlags2 = dirtyFlags & 0x12;
        long dirtyFlags3 = dirtyFlags & 0x18;
        long dirtyFlags4 = dirtyFlags & 0x14;

        if (dirtyFlags3 != 0) {
            TextViewBinder.setText(this.abstractTextView, abstractText);
        }
        if (dirtyFlags1 != 0) {
            TextViewBinder.setText(this.packageNameView, packageName);
        }
        if (dirtyFlags2 != 0) {
            TextViewBinder.setText(this.privateNameView, privateName);
        }
        if (dirtyFlags4 != 0) {
            TextViewBinder.setText(this.actionTitle, finalText);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPackageName(String ruleRadius) {
        this.packageName = ruleRadius;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPrivateName(String fieldId) {
        this.privateName = fieldId;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setFinalText(String actionTitle) {
        this.finalText = actionTitle;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setAbstractText(String actionValue) {
        this.abstractText = actionValue;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
}
