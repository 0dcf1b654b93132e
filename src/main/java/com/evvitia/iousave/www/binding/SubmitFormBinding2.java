/*
 * Binds a form layout of rows, labels, dividers, four edit fields, a submit button and a progress
 * bar to typed fields, and applies fixed margins, widths, heights and text sizes through
 * SizeBindingAdapters. All 20 views are found by binding tag alone; the constructor assigns them
 * and calls invalidateAll, and executeBindings later applies the values when bit 0 of mDirtyFlags
 * is set. No variables or observable fields exist, and within this class only invalidateAll sets
 * that bit again, so each invalidation reapplies the same values.
 */
package com.evvitia.iousave.www.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class SubmitFormBinding2 extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Both null: no includes and no id lookups, so all 20 slots are filled from binding tags.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = null;
    }
    // views
    @NonNull
    public final android.widget.Button submitButton;
    @NonNull
    private final android.widget.LinearLayout row1Layout;
    @NonNull
    private final android.widget.TextView row1Label;
    @NonNull
    private final android.widget.LinearLayout row2Layout;
    @NonNull
    private final android.widget.TextView row2Label;
    @NonNull
    private final android.view.View row2Divider;
    @NonNull
    private final android.widget.LinearLayout row3Layout;
    @NonNull
    private final android.widget.TextView row3Label;
    @NonNull
    private final android.widget.RelativeLayout row4Layout;
    @NonNull
    public final android.widget.EditText input1Edit;
    @NonNull
    private final android.widget.LinearLayout row5Layout;
    @NonNull
    private final android.widget.TextView row5Label;
    @NonNull
    private final android.view.View row5Divider;
    @NonNull
    private final android.widget.LinearLayout row6Layout;
    @NonNull
    private final android.widget.TextView row6Label;
    @NonNull
    private final android.view.View row6Divider;
    @NonNull
    public final android.widget.EditText input2Edit;
    @NonNull
    public final android.widget.EditText input3Edit;
    @NonNull
    public final android.widget.EditText input4Edit;
    @NonNull
    public final android.widget.ProgressBar loadingProgress;

    public SubmitFormBinding2(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 declares no observed local fields, in line with onFieldChange returning false.
        super(bindingComponent, root, 0);
        // Slot numbers follow the layout's tag order, not the field names: the row5 views fill
        // slots 2 to 5 and the row2 views 10 to 13, with the submit button at 18 and the progress
        // bar at 19.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, includedLayouts, viewIdMap);
        this.submitButton = (android.widget.Button) bindings[18];
        // Each setTag(null) removes the binding marker mapBindings matched, leaving the tag free.
        this.submitButton.setTag(null);
        this.row1Layout = (android.widget.LinearLayout) bindings[0];
        this.row1Layout.setTag(null);
        this.row1Label = (android.widget.TextView) bindings[1];
        this.row1Label.setTag(null);
        this.row2Layout = (android.widget.LinearLayout) bindings[10];
        this.row2Layout.setTag(null);
        this.row2Label = (android.widget.TextView) bindings[11];
        this.row2Label.setTag(null);
        this.row2Divider = (android.view.View) bindings[13];
        this.row2Divider.setTag(null);
        this.row3Layout = (android.widget.LinearLayout) bindings[14];
        this.row3Layout.setTag(null);
        this.row3Label = (android.widget.TextView) bindings[15];
        this.row3Label.setTag(null);
        this.row4Layout = (android.widget.RelativeLayout) bindings[17];
        this.row4Layout.setTag(null);
        this.row5Layout = (android.widget.LinearLayout) bindings[2];
        this.row5Layout.setTag(null);
        this.row5Label = (android.widget.TextView) bindings[3];
        this.row5Label.setTag(null);
        this.row5Divider = (android.view.View) bindings[5];
        this.row5Divider.setTag(null);
        this.row6Layout = (android.widget.LinearLayout) bindings[6];
        this.row6Layout.setTag(null);
        this.row6Label = (android.widget.TextView) bindings[7];
        this.row6Label.setTag(null);
        this.row6Divider = (android.view.View) bindings[9];
        this.row6Divider.setTag(null);
        this.input1Edit = (android.widget.EditText) bindings[4];
        this.input1Edit.setTag(null);
        this.input2Edit = (android.widget.EditText) bindings[8];
        this.input2Edit.setTag(null);
        this.input3Edit = (android.widget.EditText) bindings[12];
        this.input3Edit.setTag(null);
        this.input4Edit = (android.widget.EditText) bindings[16];
        this.input4Edit.setTag(null);
        this.loadingProgress = (android.widget.ProgressBar) bindings[19];
        this.loadingProgress.setTag(null);
        setRootTag(root);
        // Called after every field is set so the first scheduled rebind can size all of them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero from an invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag executeBindings checks; assigning it replaces the
                // all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        // Defers the size calls to the framework's next rebind instead of running them here.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can dirty this binding.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, so no variable affects the applied sizes.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under one lock lets an invalidateAll during the calls below set
            // a fresh bit for another pass. Example: after the constructor this reads 0x1, stores
            // 0 and runs the block; a second call with no invalidation reads 0 and does nothing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // The submit button gets height 88 and width 670, the largest width set in this
                // layout.
                com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.submitButton, 88);
                com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.submitButton, 670);
                // row1Label is the only label with top and bottom margins and text size 28; the
                // other labels get left margin 30, text size 32 and width 210.
                com.priledor.binding.adapter.SizeBindingAdapters.setMarginBottom(this.row1Label, 16);
                com.priledor.binding.adapter.SizeBindingAdapters.setMarginLeft(this.row1Label, 30);
                com.priledor.binding.adapter.SizeBindingAdapters.setMarginTop(this.row1Label, 32);
                com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.row1Label, 28);
                // Rows 2, 3, 5 and 6 each get height 88; the dividers of rows 2, 5 and 6 take the
                // same left margin 30 as the labels.
                com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.row2Layout, 88);
                com.priledor.binding.adapter.SizeBindingAdapters.setMarginLeft(this.row2Label, 30);
                com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.row2Label, 32);
                com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.row2Label, 210);
                com.priledor.binding.adapter.SizeBindingAdapters.setMarginLeft(this.row2Divider, 30);
                com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.row3Layout, 88);
                com.priledor.binding.adapter.SizeBindingAdapters.setMarginLeft(this.row3Label, 30);
                com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.row3Label, 32);
                com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.row3Label, 210);
                // row4Layout gets only a top margin, 60.
                com.priledor.binding.adapter.SizeBindingAdapters.setMarginTop(this.row4Layout, 60);
                com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.row5Layout, 88);
                com.priledor.binding.adapter.SizeBindingAdapters.setMarginLeft(this.row5Label, 30);
                com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.row5Label, 32);
                com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.row5Label, 210);
                com.priledor.binding.adapter.SizeBindingAdapters.setMarginLeft(this.row5Divider, 30);
                com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.row6Layout, 88);
                com.priledor.binding.adapter.SizeBindingAdapters.setMarginLeft(this.row6Label, 30);
                com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.row6Label, 32);
                com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.row6Label, 210);
                com.priledor.binding.adapter.SizeBindingAdapters.setMarginLeft(this.row6Divider, 30);
                // All four edit fields share text size 32, matching the row labels other than
                // row1Label.
                com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.input1Edit, 32);
                com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.input2Edit, 32);
                com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.input3Edit, 32);
                com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.input4Edit, 32);
                // The progress bar gets height 88, the same as the submit button and the sized
                // rows.
                com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.loadingProgress, 88);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
