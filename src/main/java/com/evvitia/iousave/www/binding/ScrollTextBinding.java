/*
 * Binds a scroll view that holds a title and a text view, with no variables, no observed fields
 * and nothing applied in executeBindings beyond clearing the dirty mask. The title and text views
 * are found by resource id and exposed for callers to fill.
 */
package com.evvitia.iousave.www.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ScrollTextBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        // Title and text have no binding tags, so they are found by resource id into slots 1 and
        // 2; slot 0 is the tagged root scroll view.
        viewIds = new SparseIntArray();
        viewIds.put(com.evvitia.iousave.www.R.id.title, 1);
        viewIds.put(com.evvitia.iousave.www.R.id.text, 2);
    }

    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    private final android.widget.ScrollView scrollView;
    private long dirtyFlags = 0xffffffffffffffffL;


    public ScrollTextBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIds);
        this.scrollView = ((android.widget.ScrollView) bindings[0]);
        this.scrollView.setTag(null);
        this.textView = ((android.widget.TextView) bindings[2]);
        // Only the root's tag is cleared; the tags of the two id-mapped views are left as they
        // are.
        this.titleView = ((android.widget.TextView) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // 0x1 exists only to make hasPendingBindings true until the next pass.
                    dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // Only clears the mask, so hasPendingBindings turns false after the first pass and no view
        // is changed.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
