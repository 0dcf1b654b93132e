/*
 * Sizes a row of five text views inside a container layout. It sets the container's left and right
 * padding and its height, and leaves the text views to callers through public fields. The id table
 * lets the constructor find the text views by resource id and the container by binding tag.
 * invalidateAll's single bit triggers one sizing pass.
 */
package com.evvitia.iousave.www.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvitia.iousave.www.R;
import com.priledor.binding.adapter.SizeBindingAdapters;

public class SummaryTextBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    /**
     * The table maps R.id.t1 through t5 to slots 1 through 5, so these five views are resolved by
     * resource id rather than by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.t1, 1);
        sViewsWithIds.put(R.id.t2, 2);
        sViewsWithIds.put(R.id.t3, 3);
        sViewsWithIds.put(R.id.t4, 4);
        sViewsWithIds.put(R.id.t5, 5);
    }

    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView titleText;
    @NonNull
    private final LinearLayout container;
    // runtime
    private long dirtyFlags = -1;

    public SummaryTextBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds);
        // Only the container is located by tag, so only its tag is cleared, and the text views
        // keep theirs.
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        // The slot order fixes the mapping: t1 goes to titleText, t2 to amountText, t3 to
        // dateText, t4 to statusText and t5 to noteText.
        this.titleText = (TextView) bindings[1];
        this.amountText = (TextView) bindings[2];
        this.dateText = (TextView) bindings[3];
        this.statusText = (TextView) bindings[4];
        this.noteText = (TextView) bindings[5];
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
        // Only the container is sized here. No text or size is applied to the five text views.
        if ((dirtyFlags & 0x1L) != 0) {

            SizeBindingAdapters.setPaddingLeft(this.container, 30);
            SizeBindingAdapters.setPaddingRight(this.container, 30);
            SizeBindingAdapters.setLayoutHeight(this.container, 88);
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
     * No variables are declared; the result is true for any id.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
