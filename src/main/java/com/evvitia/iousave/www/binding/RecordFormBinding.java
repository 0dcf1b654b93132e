/*
 * Binds a record form of tagged rows, labels, text inputs, a save button, a view named rootView
 * and two small icons, and applies fixed spacing, size and text-size values through
 * SizeBindingAdapters. The constructor maps 18 views by tag, clears those tags, ties the binding
 * to the root and schedules the first pass. invalidateAll, hasPendingBindings and executeBindings
 * share only the dirty word, and a pass with bit 1 set always sends the same values. Only rootView
 * and the two icons are public.
 */
package com.evvitia.iousave.www.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priledor.binding.adapter.SizeBindingAdapters;

public class RecordFormBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout headerRow;
    @NonNull
    private final TextView headerTitle;
    @NonNull
    private final RelativeLayout detailRow;
    @NonNull
    private final TextView detailLabel;
    @NonNull
    private final TextView detailValue;
    @NonNull
    private final RelativeLayout noteRow;
    @NonNull
    private final EditText noteEdit;
    @NonNull
    private final TextView noteLabel;
    @NonNull
    private final Button saveButton;
    @NonNull
    private final TextView footerText;
    @NonNull
    private final RelativeLayout footerRow;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final TextView hintText;
    @NonNull
    private final RelativeLayout hintRow;
    @NonNull
    private final EditText hintEdit;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final View rootView;
    /**
     * Bit 1 marks the sizes as waiting to be applied; each pass resets the word to 0.
     */
    private long mDirtyFlags;

    public RecordFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits are set first; invalidateAll at the end of the constructor then stores exactly
        // 1.
        this.mDirtyFlags = -1L;
        // Makes 18 slots indexed by tag; reads go up to index 17, so the count cannot shrink. Slot
        // 0, headerRow, is the layout root.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        // The field named rootView is slot 1, not the layout root; the root is headerRow in slot
        // 0.
        this.rootView = (View) bindings[1];
        // Each view's binding tag is cleared after capture, since only mapBindings needs it.
        this.rootView.setTag(null);
        this.headerRow = (RelativeLayout) bindings[0];
        this.headerRow.setTag(null);
        this.headerTitle = (TextView) bindings[10];
        this.headerTitle.setTag(null);
        this.detailRow = (RelativeLayout) bindings[11];
        this.detailRow.setTag(null);
        this.detailLabel = (TextView) bindings[13];
        this.detailLabel.setTag(null);
        this.detailValue = (TextView) bindings[14];
        this.detailValue.setTag(null);
        this.noteRow = (RelativeLayout) bindings[15];
        this.noteRow.setTag(null);
        this.noteEdit = (EditText) bindings[16];
        this.noteEdit.setTag(null);
        this.noteLabel = (TextView) bindings[17];
        this.noteLabel.setTag(null);
        this.saveButton = (Button) bindings[2];
        this.saveButton.setTag(null);
        this.footerText = (TextView) bindings[3];
        this.footerText.setTag(null);
        this.footerRow = (RelativeLayout) bindings[4];
        this.footerRow.setTag(null);
        this.statusText = (TextView) bindings[6];
        this.statusText.setTag(null);
        this.hintText = (TextView) bindings[7];
        this.hintText.setTag(null);
        this.hintRow = (RelativeLayout) bindings[8];
        this.hintRow.setTag(null);
        this.hintEdit = (EditText) bindings[9];
        this.hintEdit.setTag(null);
        this.leftIcon = (ImageView) bindings[5];
        this.leftIcon.setTag(null);
        this.rightIcon = (ImageView) bindings[12];
        this.rightIcon.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        // Schedules the first pass with bit 1 set instead of applying sizes inside the
        // constructor.
        invalidateAll();
    }

    /**
     * Stores bit 1 under the lock and requests a rebind once the lock is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Pending while any dirty bit remains, from invalidateAll until executeBindings takes it.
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
     * Returns true for every id and keeps nothing, so variables never influence this binding.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Zero observed fields were declared to the base class, so no field change can call for a
     * rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing under one lock keeps an invalidateAll that arrives after the read
        // pending for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs all the calls after invalidateAll, when the flags are 1; an empty word skips the
        // whole block.
        if ((1 & dirtyFlags) != 0) {
            SizeBindingAdapters.setLayoutHeight(this.rootView, 30);
            SizeBindingAdapters.setTextSize(this.headerTitle, 28);
            SizeBindingAdapters.setMarginTop(this.detailRow, 40);
            SizeBindingAdapters.setPaddingLeft(this.detailRow, 40);
            SizeBindingAdapters.setPaddingRight(this.detailRow, 30);
            SizeBindingAdapters.setLayoutHeight(this.detailRow, 88);
            SizeBindingAdapters.setMarginRight(this.detailLabel, 30);
            SizeBindingAdapters.setTextSize(this.detailLabel, 28);
            SizeBindingAdapters.setTextSize(this.detailValue, 28);
            // noteRow, footerRow and hintRow use the same padding as detailRow, 40 left and 30
            // right, with a height of 88; detailRow alone also gets a top margin of 40.
            SizeBindingAdapters.setPaddingLeft(this.noteRow, 40);
            SizeBindingAdapters.setPaddingRight(this.noteRow, 30);
            SizeBindingAdapters.setLayoutHeight(this.noteRow, 88);
            SizeBindingAdapters.setTextSize(this.noteEdit, 28);
            SizeBindingAdapters.setTextSize(this.noteLabel, 28);
            SizeBindingAdapters.setTextSize(this.saveButton, 32);
            SizeBindingAdapters.setLayoutHeight(this.saveButton, 88);
            SizeBindingAdapters.setLayoutWidth(this.saveButton, 630);
            // footerText gets row-like sizing: left padding 40, top padding 35, text size 24 and
            // height 88.
            SizeBindingAdapters.setPaddingLeft(this.footerText, 40);
            SizeBindingAdapters.setPaddingTop(this.footerText, 35);
            SizeBindingAdapters.setTextSize(this.footerText, 24);
            SizeBindingAdapters.setLayoutHeight(this.footerText, 88);
            SizeBindingAdapters.setPaddingLeft(this.footerRow, 40);
            SizeBindingAdapters.setPaddingRight(this.footerRow, 30);
            SizeBindingAdapters.setLayoutHeight(this.footerRow, 88);
            SizeBindingAdapters.setMarginRight(this.statusText, 30);
            SizeBindingAdapters.setTextSize(this.statusText, 28);
            SizeBindingAdapters.setTextSize(this.hintText, 28);
            SizeBindingAdapters.setPaddingLeft(this.hintRow, 40);
            SizeBindingAdapters.setPaddingRight(this.hintRow, 30);
            SizeBindingAdapters.setLayoutHeight(this.hintRow, 88);
            SizeBindingAdapters.setTextSize(this.hintEdit, 28);
            // Both icons get the same height of 28 and width of 16.
            SizeBindingAdapters.setLayoutHeight(this.leftIcon, 28);
            SizeBindingAdapters.setLayoutWidth(this.leftIcon, 16);
            SizeBindingAdapters.setLayoutHeight(this.rightIcon, 28);
            SizeBindingAdapters.setLayoutWidth(this.rightIcon, 16);
        }
    }
}
