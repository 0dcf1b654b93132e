/*
 * Sets a fixed text size on a single text view and binds no data. The constructor's invalidateAll
 * sets bit 0x1 and requests a rebind. executeBindings then takes and clears the flags under the
 * instance lock and applies the size only when that bit is set, so hasPendingBindings stays true
 * until that pass has run.
 */
package com.evvitia.iousave.www.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.priledor.binding.adapter.SizeBindingAdapters;

public class TitleTextBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final TextView tvText;

    /**
     * Only bit 0x1 is used. invalidateAll replaces the all-ones start value in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TitleTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);

        this.tvText = (TextView) bindings[0];
        this.tvText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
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
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together means an invalidateAll call arriving during this pass
        // stays pending for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The size is applied once per invalidateAll, not on every rebind.
        if ((dirtyFlags & 0x1L) != 0) {
            SizeBindingAdapters.setTextSize(this.tvText, 28);
        }
    }

}
