/*
 * Binds two linear layouts with three panels, three buttons and three small divider views, and has
 * no data variables. The constructor gathers eleven tagged views into public and private fields
 * and then invalidates. executeBindings then sends fixed values to SizeBindingAdapters: a text
 * size for each button, a height for the bottom layout and each panel, and margins, width and
 * square height for each divider. Every value is applied only on a pass where the all-dirty bit is
 * set.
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
import android.widget.RelativeLayout;

public class ButtonPanelBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts
            sIncludes = null;
    @Nullable
    private static final SparseIntArray
            sViewsWithIds = null;
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final RelativeLayout firstPanel;
    @NonNull
    public final RelativeLayout secondPanel;
    @NonNull
    public final RelativeLayout thirdPanel;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final View thirdDivider;
    @NonNull
    private final LinearLayout topLayout;
    @NonNull
    private final LinearLayout bottomLayout;
    @NonNull
    public final Button thirdButton;
    /**
     * -1L sets every bit, so the binding counts as pending until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    public ButtonPanelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slots repeat in threes after the two linear layouts at 0 and 1: panels at 2, 5 and
        // 8, buttons at 3, 6 and 9, dividers at 4, 7 and 10. The count 11 must equal the number of
        // tagged views.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.firstButton = (Button) bindings[3];
        this.firstButton.setTag(null);
        this.secondButton = (Button) bindings[6];
        this.secondButton.setTag(null);
        this.thirdButton = (Button) bindings[9];
        this.thirdButton.setTag(null);
        this.topLayout = (LinearLayout) bindings[0];
        this.topLayout.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[1];
        this.bottomLayout.setTag(null);
        this.firstPanel = (RelativeLayout) bindings[2];
        this.firstPanel.setTag(null);
        this.secondPanel = (RelativeLayout) bindings[5];
        this.secondPanel.setTag(null);
        this.thirdPanel = (RelativeLayout) bindings[8];
        this.thirdPanel.setTag(null);
        this.firstDivider = (View) bindings[4];
        this.firstDivider.setTag(null);
        this.secondDivider = (View) bindings[7];
        this.secondDivider.setTag(null);
        this.thirdDivider = (View) bindings[10];
        this.thirdDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero bit counts as pending, including the -1L start value.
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
        return variableSet;
    }

    /**
     * With 0 local fields passed to the super constructor nothing is observed, so this always
     * reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing together under the lock keeps a concurrent invalidateAll from
            // being lost between the read and the reset.
            mDirtyFlags = 0;
        }
        // Only bit 0x1 is ever tested, so all values below are reapplied together or not at all;
        // topLayout receives no values here.
        if ((dirtyFlags & 0x1L) != 0) {

            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.firstButton, 32);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.secondButton, 32);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.thirdButton, 32);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.bottomLayout, 148);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.firstPanel, 88);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.secondPanel, 88);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.thirdPanel, 88);
            // Each divider receives the same four calls: 8 for its top and right margins, then 16
            // for width, and 16 again with true for setSquareHeight.
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginTop(this.firstDivider, 8);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginRight(this.firstDivider, 8);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.firstDivider, 16);
            com.priledor.binding.adapter.SizeBindingAdapters.setSquareHeight(this.firstDivider, 16, true);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginTop(this.secondDivider, 8);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginRight(this.secondDivider, 8);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.secondDivider, 16);
            com.priledor.binding.adapter.SizeBindingAdapters.setSquareHeight(this.secondDivider, 16, true);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginTop(this.thirdDivider, 8);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginRight(this.thirdDivider, 8);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.thirdDivider, 16);
            com.priledor.binding.adapter.SizeBindingAdapters.setSquareHeight(this.thirdDivider, 16, true);
        }
    }
}
