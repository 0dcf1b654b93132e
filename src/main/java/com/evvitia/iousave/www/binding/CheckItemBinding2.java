/*
 * Sizes a check-list row that holds a root layout, a content layout, a title text and a checkbox.
 * The content layout gets a fixed height and the title gets a fixed text size. Views are resolved
 * once in the constructor. invalidateAll's single dirty bit then drives the sizing in
 * executeBindings, since the row has no data variables.
 */
package com.evvitia.iousave.www.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvitia.iousave.www.R;
import com.priledor.binding.adapter.SizeBindingAdapters;

public class CheckItemBinding2 extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    /**
     * The table maps R.id.checkbox to slot 3, so mapBindings finds the checkbox by resource id.
     * The other three views are found by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.checkbox, 3);
    }

    @NonNull
    public final CheckBox checkBox;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    private final LinearLayout rootLayout;
    // runtime
    private long dirtyFlags = -1;

    public CheckItemBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds);
        // The checkbox's tag is not cleared, because it is located through the id table rather
        // than through a binding tag. The title view is public so that callers can set its text
        // directly.
        this.checkBox = (CheckBox) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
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
        // Bit 0x1 comes only from invalidateAll, so the height and text size are reapplied only
        // after an invalidation.
        if ((dirtyFlags & 0x1L) != 0) {


            SizeBindingAdapters.setLayoutHeight(this.contentLayout, 100);
            SizeBindingAdapters.setTextSize(this.titleView, 28);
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
     * No variables exist, so nothing is stored and the result is true for any id.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
