/*
 * Binds a layout of a coordinator layout, an inner relative layout, title and back texts, a
 * status-bar view and a content frame, and sets the inner layout's height and the texts' sizes
 * through SizeBindingAdapters. The constructor maps six views, four by binding tag and two by id,
 * then calls invalidateAll so executeBindings applies the values once per invalidation.
 */
package com.evvitia.iousave.www.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evvitia.iousave.www.R;

public class StatusBarLayoutBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * The status_bar and contentId views are looked up by id into slots 4 and 5, after the tag
     * slots 0 to 3.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.status_bar, 4);
        viewIdMap.put(R.id.contentId, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.FrameLayout contentFrame;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.view.View statusBarView;
    @NonNull
    public final android.widget.TextView backText;

    public StatusBarLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap);
        this.rootLayout = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        // contentFrame and statusBarView come from viewIdMap, so unlike the tagged views they get
        // no setTag(null).
        this.contentFrame = (android.widget.FrameLayout) bindings[5];
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.statusBarView = (android.view.View) bindings[4];
        this.backText = (android.widget.TextView) bindings[2];
        this.backText.setTag(null);
        setRootTag(root);
        // Last, so the scheduled rebind finds every field assigned.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is tested in executeBindings; assigning it replaces the all-ones
                // start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so there is never a change to report.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and nothing is kept.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared together so a later invalidateAll sets a fresh bit; with flags 0x1
            // the block runs, with 0 it is skipped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.rootLayout, 88);
                com.priledor.binding.adapter.SizeBindingAdapters.setPaddingRight(this.titleText, 28);
                com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.titleText, 28);
                // backText gets text size 37, larger than the title's 28.
                com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.backText, 37);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
