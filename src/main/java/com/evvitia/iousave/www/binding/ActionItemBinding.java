/*
 * Binds a view tree of two linear layouts, a button and an image view, and carries no data
 * variables. The constructor collects the four views with mapBindings, clears their binding tags
 * and marks everything dirty. The data binding framework later calls executeBindings, which hands
 * fixed values to SizeBindingAdapters only while the all-dirty bit is set. The mDirtyFlags field
 * is the only state the methods share, and it is read and written under the binding's own lock.
 */
package com.evvitia.iousave.www.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ActionItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts
            sIncludes = null;
    @Nullable
    private static final SparseIntArray
            sViewsWithIds = null;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    private final ImageView iconView;
    /**
     * Starts at -1L, every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows it to 0x1L.
     */
    private long mDirtyFlags = -1L;

    public ActionItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot order follows the layout's binding tags, not the field order: slot 0 is the root
        // layout, the button is 1, the second layout 2 and the image view 3. The count 4 must
        // equal the number of tagged views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.firstLayout = (LinearLayout) bindings[0];
        this.firstLayout.setTag(null);
        this.actionButton = (Button) bindings[1];
        this.actionButton.setTag(null);
        this.iconView = (ImageView) bindings[3];
        this.iconView.setTag(null);
        this.secondLayout = (LinearLayout) bindings[2];
        this.secondLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor is given 0 local fields, so nothing is ever observed and this can
        // only report no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared inside the lock, so an invalidateAll that runs while
            // the views are being updated sets a fresh bit and leads to another pass instead of
            // being lost.
            mDirtyFlags = 0;
        }
        // Only bit 0x1 exists here, so the values below go out only on a pass that follows
        // invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {

            com.priledor.binding.adapter.SizeBindingAdapters.setMarginLeft(this.actionButton, 24);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginRight(this.actionButton, 24);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.actionButton, 88);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.iconView, 56);
            com.priledor.binding.adapter.SizeBindingAdapters.setSquareHeight(this.iconView, 56, true);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.secondLayout, 96);
        }
    }
}
