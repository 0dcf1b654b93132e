/*
 * Binds a single PhotoView that is also the root and feeds it a nullable string variable through
 * BindingAdapterOthers.setMargin with 0 and 0. setMargin stores the string under variable id 18,
 * sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings makes its
 * single call when either bit is set.
 */
package com.evvitia.iousave.www.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;

public class PhotoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts
            sIncludes = null;
    @Nullable
    private static final SparseIntArray
            sViewsWithIds = null;
    @NonNull
    private final PhotoView photoView;
    @Nullable
    private String margin;
    private long mDirtyFlags = -1L;

    public PhotoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.photoView = (PhotoView) bindings[0];
        this.photoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone still passes the 0x3 test, so invalidating reapplies the current
            // string even when it never changed.
            mDirtyFlags = 0x2L;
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
        // 18 must match the id setMargin passes to notifyPropertyChanged; other ids return false.
        if (18 == variableId) {
            setMargin((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMargin(@Nullable String Margin) {
        this.margin = Margin;
        synchronized (this) {
            // OR keeps any pending 0x2 bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        // Read on every pass but used only when a bit in 0x3 is set; a null string is passed on as
        // null.
        java.lang.String Margin = margin;
        if ((dirtyFlags & 0x3L) != 0) {

            com.evvitia.iousave.www.util.BindingAdapterOthers.setMargin(this.photoView, Margin, 0, 0);
        }
    }
}
