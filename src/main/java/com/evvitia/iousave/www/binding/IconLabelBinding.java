/*
 * Sizes a layout holding an icon above or beside a label: a top margin on the root, a square icon
 * dimension and a label text size. All three views are public, so callers can fill the image and
 * text themselves. The single dirty bit set by invalidateAll causes one sizing pass in
 * executeBindings.
 */
package com.evvitia.iousave.www.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priledor.binding.adapter.SizeBindingAdapters;

public class IconLabelBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final LinearLayout rootLayout;
    // runtime
    private long dirtyFlags = -1;

    public IconLabelBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // With a null id table, all three slots are found by binding tag, and each tag is then
        // cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.labelView = (TextView) bindings[2];
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The bit is set only by invalidateAll, which the constructor calls, so sizing happens on
        // the first pass.
        if ((dirtyFlags & 0x1L) != 0) {


            SizeBindingAdapters.setMarginTop(this.rootLayout, 40);
            // The width call and the square-height call receive the same 516, so both dimension
            // inputs for the icon stay equal.
            SizeBindingAdapters.setLayoutWidth(this.iconView, 516);
            SizeBindingAdapters.setSquareHeight(this.iconView, 516, true);
            SizeBindingAdapters.setTextSize(this.labelView, 48);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Nothing is stored; the result is true for any id.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
