/*
 * Holds direct references to the views of one inflated layout, a button plus five rows with labels
 * and dividers, and on each binding pass sends fixed size values for them to SizeBindingAdapters.
 * The constructor pulls every view out of the tagged tree once, then marks the layout dirty and
 * schedules a pass. executeBindings later takes the dirty bit under a lock and pushes all the
 * values in one go. Only the action button is reachable from outside. No variable or observed
 * field feeds the values, so every pass after invalidateAll repeats the same calls.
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
import android.widget.TextView;

import com.priledor.binding.adapter.SizeBindingAdapters;

public class ActionRowsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final Button actionButton;
    @NonNull
    private final LinearLayout rowA;
    @NonNull
    private final TextView labelA;
    @NonNull
    private final View dividerA;
    @NonNull
    private final LinearLayout rowB;
    @NonNull
    private final TextView labelB;
    @NonNull
    private final LinearLayout rowC;
    @NonNull
    private final TextView labelC;
    @NonNull
    private final View dividerB;
    @NonNull
    private final LinearLayout rowD;
    @NonNull
    private final TextView labelD;
    @NonNull
    private final View dividerC;
    @NonNull
    private final LinearLayout rowE;
    @NonNull
    private final TextView labelE;
    /**
     * Bit 1 means the size values still have to be applied. Each executeBindings pass resets the
     * word to 0.
     */
    private long mDirtyFlags;

    public ActionRowsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Sets every bit before the views are mapped; invalidateAll at the end of the constructor
        // narrows it to bit 1.
        this.mDirtyFlags = -1L;
        // Walks the tree from root and fills a 14-slot array by each view's tag index. The count
        // must exceed the highest index read below, which is 13. Index 0 is the layout root
        // itself.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.actionButton = (Button) bindings[13];
        // The tags serve only the mapping step, so each is cleared once its view is captured; the
        // same pattern follows for every field.
        this.actionButton.setTag(null);
        this.rowA = (LinearLayout) bindings[0];
        this.rowA.setTag(null);
        this.labelA = (TextView) bindings[1];
        this.labelA.setTag(null);
        this.dividerA = (View) bindings[10];
        this.dividerA.setTag(null);
        this.rowB = (LinearLayout) bindings[11];
        this.rowB.setTag(null);
        this.labelB = (TextView) bindings[12];
        this.labelB.setTag(null);
        this.rowC = (LinearLayout) bindings[2];
        this.rowC.setTag(null);
        this.labelC = (TextView) bindings[3];
        this.labelC.setTag(null);
        this.dividerB = (View) bindings[4];
        this.dividerB.setTag(null);
        this.rowD = (LinearLayout) bindings[5];
        this.rowD.setTag(null);
        this.labelD = (TextView) bindings[6];
        this.labelD.setTag(null);
        this.dividerC = (View) bindings[7];
        this.dividerC.setTag(null);
        this.rowE = (LinearLayout) bindings[8];
        this.rowE.setTag(null);
        this.labelE = (TextView) bindings[9];
        this.labelE.setTag(null);
        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // Marks the sizes dirty and schedules the first pass, so nothing is applied synchronously
        // during construction.
        invalidateAll();
    }

    /**
     * Writes exactly bit 1 under the lock, then asks the base class to schedule a pass outside the
     * lock.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * True from invalidateAll until the next executeBindings clears the flags; there are no
     * included bindings to ask as well.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Reports any variable id as handled without storing anything, so no setter changes what a
     * pass applies.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * The super call registered zero observed fields, so there is never a field change that should
     * trigger a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags in one locked step, so an invalidateAll that arrives
        // during the pass sets bit 1 again and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // After invalidateAll the flags are 1, so the test passes and every value goes out; with 0
        // nothing is touched. The numbers are plain ints whose unit is up to SizeBindingAdapters.
        if ((1 & dirtyFlags) != 0) {
            SizeBindingAdapters.setMarginTop(this.actionButton, 60);
            SizeBindingAdapters.setLayoutHeight(this.actionButton, 88);
            SizeBindingAdapters.setLayoutWidth(this.actionButton, 670);
            SizeBindingAdapters.setMarginBottom(this.labelA, 16);
            SizeBindingAdapters.setMarginLeft(this.labelA, 30);
            SizeBindingAdapters.setMarginTop(this.labelA, 32);
            SizeBindingAdapters.setTextSize(this.labelA, 28);
            SizeBindingAdapters.setMarginLeft(this.dividerA, 30);
            SizeBindingAdapters.setLayoutHeight(this.rowB, 88);
            SizeBindingAdapters.setMarginLeft(this.labelB, 30);
            SizeBindingAdapters.setTextSize(this.labelB, 32);
            SizeBindingAdapters.setLayoutWidth(this.labelB, 210);
            SizeBindingAdapters.setLayoutHeight(this.rowC, 88);
            SizeBindingAdapters.setMarginLeft(this.labelC, 30);
            SizeBindingAdapters.setTextSize(this.labelC, 32);
            SizeBindingAdapters.setLayoutWidth(this.labelC, 210);
            SizeBindingAdapters.setMarginLeft(this.dividerB, 30);
            SizeBindingAdapters.setLayoutHeight(this.rowD, 88);
            SizeBindingAdapters.setMarginLeft(this.labelD, 30);
            SizeBindingAdapters.setTextSize(this.labelD, 32);
            SizeBindingAdapters.setLayoutWidth(this.labelD, 210);
            SizeBindingAdapters.setMarginLeft(this.dividerC, 30);
            SizeBindingAdapters.setLayoutHeight(this.rowE, 88);
            SizeBindingAdapters.setMarginLeft(this.labelE, 30);
            SizeBindingAdapters.setTextSize(this.labelE, 32);
            SizeBindingAdapters.setLayoutWidth(this.labelE, 210);
        }
    }
}
