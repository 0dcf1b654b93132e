/*
 * Binds a linear layout holding three buttons and has no data variables. The constructor fetches
 * the four views, clears their binding tags and invalidates. executeBindings then passes fixed
 * margin and height values to SizeBindingAdapters while the all-dirty bit is set. The three
 * buttons are public fields and the layout stays private.
 */
package com.evvitia.iousave.www.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class ButtonGroupBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts
            sIncludes = null;
    @Nullable
    private static final SparseIntArray
            sViewsWithIds = null;
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final Button thirdButton;
    @NonNull
    private final LinearLayout buttonLayout;
    /**
     * -1L marks every bit dirty until the constructor's invalidateAll narrows it to 0x1L.
     */
    private long mDirtyFlags = -1L;

    public ButtonGroupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root layout and the buttons sit at slots 1 to 3, but the field names do
        // not follow slot order: thirdButton comes from slot 1, firstButton from slot 2 and
        // secondButton from slot 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.firstButton = (Button) bindings[2];
        this.firstButton.setTag(null);
        this.secondButton = (Button) bindings[3];
        this.secondButton.setTag(null);
        this.thirdButton = (Button) bindings[1];
        this.thirdButton.setTag(null);
        this.buttonLayout = (LinearLayout) bindings[0];
        this.buttonLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it, so several invalidations before the
        // next pass collapse into one.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroed inside the lock, so an invalidateAll that arrives mid-pass sets its bit again
            // and is not swallowed.
            mDirtyFlags = 0;
        }
        // firstButton gets both a top and a bottom value, secondButton only a top and thirdButton
        // only a bottom, each 4, while all three get height 88.
        if ((dirtyFlags & 0x1L) != 0) {

            com.priledor.binding.adapter.SizeBindingAdapters.setMarginTop(this.firstButton, 4);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginBottom(this.firstButton, 4);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.firstButton, 88);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginTop(this.secondButton, 4);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.secondButton, 88);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginBottom(this.thirdButton, 4);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.thirdButton, 88);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginBottom(this.buttonLayout, 40);
        }
    }
}
