/*
 * Applies a fixed layout margin, left padding, text size and height to a single input field, and
 * binds no data variables. The constructor's invalidateAll sets bit 0x1 and requests a rebind.
 * executeBindings then takes and clears the flags under the instance lock and applies the sizes
 * only when that bit is set, so the sizing runs once per invalidateAll.
 */
package com.evvitia.iousave.www.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.priledor.binding.adapter.SizeBindingAdapters;

public class InputBarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    public final EditText etInput;

    /**
     * Only bit 0x1 is used. invalidateAll replaces the all-ones start value in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public InputBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);

        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.etInput = (EditText) bindings[1];
        this.etInput.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, that is, until executeBindings has consumed the
        // pending full refresh.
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
        // Clearing in the same locked step as the read means an invalidateAll call arriving
        // between the two is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            SizeBindingAdapters.setLayoutMargin(this.etInput, 16);
            SizeBindingAdapters.setPaddingLeft(this.etInput, 10);
            SizeBindingAdapters.setTextSize(this.etInput, 26);
            SizeBindingAdapters.setLayoutHeight(this.etInput, 56);
        }
    }

}
