/*
 * Binds a container that holds a progress bar and has no data variables, so it only pushes two
 * fixed values to the bar through SizeBindingAdapters. The constructor collects the two views,
 * clears their binding tags and calls invalidateAll. That single dirty bit makes the framework's
 * next executeBindings apply height 60 and width 60.
 */
package com.evvitia.iousave.www.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class LoadingBinding2 extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts
            sIncludes = null;
    @Nullable
    private static final SparseIntArray
            sViewsWithIds = null;
    @NonNull
    private final RelativeLayout container;
    @NonNull
    private final ProgressBar progressBar;
    /**
     * -1L counts as pending until the first pass zeroes it.
     */
    private long mDirtyFlags = -1L;

    public LoadingBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 2 covers the root container at slot 0 and the progress bar at slot 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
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
        // The super constructor was given 0 local fields, so there is never a field change to
        // report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No bit other than 0x1 is ever set, so passes not preceded by invalidateAll make no
        // calls.
        if ((dirtyFlags & 0x1L) != 0) {

            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.progressBar, 60);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.progressBar, 60);
        }
    }
}
