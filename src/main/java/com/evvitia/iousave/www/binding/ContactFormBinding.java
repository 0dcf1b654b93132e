/*
 * Binds a form layout of rows, two dividers, three text inputs, three labels, an image, a country
 * spinner and a submit button, and applies fixed margins, paddings, heights, widths, text sizes
 * and a spinner drop-down width through SizeBindingAdapters. The constructor maps the 17 tagged
 * views once, clears their tags and schedules the first pass. A single dirty bit gates the one
 * executeBindings block, which always applies the same numbers. The inputs, labels, image, spinner
 * and button are public for callers; the rows and dividers stay private because only the binding
 * itself sizes them.
 */
package com.evvitia.iousave.www.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSpinner;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priledor.binding.adapter.SizeBindingAdapters;

public class ContactFormBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout firstRow;
    @NonNull
    private final LinearLayout secondRow;
    @NonNull
    private final View firstDivider;
    @NonNull
    private final RelativeLayout thirdRow;
    @NonNull
    private final RelativeLayout fourthRow;
    @NonNull
    private final RelativeLayout fifthRow;
    @NonNull
    private final View secondDivider;
    @NonNull
    private final RelativeLayout sixthRow;
    @NonNull
    public final TextView addressLabel;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final AppCompatSpinner countrySpinner;
    @NonNull
    public final TextView cityLabel;
    @NonNull
    public final EditText nameEdit;
    @NonNull
    public final TextView countryLabel;
    @NonNull
    public final EditText emailEdit;
    @NonNull
    public final EditText phoneEdit;
    /**
     * Bit 1 marks the size values as pending and is cleared when a pass starts.
     */
    private long mDirtyFlags;

    public ContactFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits are set first; invalidateAll at the end of the constructor replaces this with
        // exactly bit 1.
        this.mDirtyFlags = -1L;
        // Fills 17 slots by tag index; the reads below use indexes 0 to 16, so the count must stay
        // at least 17. Slot 0, firstRow, is the layout root.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.nameEdit = (EditText) bindings[15];
        // Each captured view has its binding tag removed, since the tag is needed only by
        // mapBindings.
        this.nameEdit.setTag(null);
        this.emailEdit = (EditText) bindings[4];
        this.emailEdit.setTag(null);
        this.phoneEdit = (EditText) bindings[13];
        this.phoneEdit.setTag(null);
        this.firstRow = (LinearLayout) bindings[0];
        this.firstRow.setTag(null);
        this.secondRow = (LinearLayout) bindings[1];
        this.secondRow.setTag(null);
        this.firstDivider = (View) bindings[10];
        this.firstDivider.setTag(null);
        this.thirdRow = (RelativeLayout) bindings[11];
        this.thirdRow.setTag(null);
        this.fourthRow = (RelativeLayout) bindings[14];
        this.fourthRow.setTag(null);
        this.fifthRow = (RelativeLayout) bindings[2];
        this.fifthRow.setTag(null);
        this.secondDivider = (View) bindings[5];
        this.secondDivider.setTag(null);
        this.sixthRow = (RelativeLayout) bindings[6];
        this.sixthRow.setTag(null);
        this.submitButton = (Button) bindings[16];
        this.submitButton.setTag(null);
        this.addressLabel = (TextView) bindings[3];
        this.addressLabel.setTag(null);
        this.cityLabel = (TextView) bindings[7];
        this.cityLabel.setTag(null);
        this.countryLabel = (TextView) bindings[12];
        this.countryLabel.setTag(null);
        this.avatarImage = (ImageView) bindings[8];
        this.avatarImage.setTag(null);
        this.countrySpinner = (AppCompatSpinner) bindings[9];
        this.countrySpinner.setTag(null);
        // Links the root view to this binding instance.
        setRootTag(root);
        // Queues the first pass rather than applying sizes inside the constructor.
        invalidateAll();
    }

    /**
     * Sets the flags to bit 1 while holding the lock and requests the rebind after releasing it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any flag bit is still set.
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
     * Accepts every variable id and ignores the value, so nothing set from outside reaches
     * executeBindings.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Returns false because the base class was told of zero observed fields, so there are no field
     * changes to react to.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under one lock means a concurrent invalidateAll either lands before
        // the copy and is handled now, or after it and schedules its own pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The only bit ever set after construction is 1, so this block runs on every pass that
        // follows invalidateAll.
        if ((1 & dirtyFlags) != 0) {
            // nameEdit gets margins on all four sides plus padding, while emailEdit and phoneEdit
            // get only a text size.
            SizeBindingAdapters.setMarginLeft(this.nameEdit, 30);
            SizeBindingAdapters.setPadding(this.nameEdit, 20);
            SizeBindingAdapters.setMarginTop(this.nameEdit, 40);
            SizeBindingAdapters.setMarginRight(this.nameEdit, 30);
            SizeBindingAdapters.setMarginBottom(this.nameEdit, 40);
            SizeBindingAdapters.setTextSize(this.emailEdit, 32);
            SizeBindingAdapters.setTextSize(this.phoneEdit, 32);
            SizeBindingAdapters.setMarginTop(this.secondRow, 40);
            SizeBindingAdapters.setMarginBottom(this.secondRow, 40);
            SizeBindingAdapters.setMarginLeft(this.firstDivider, 30);
            SizeBindingAdapters.setMarginLeft(this.thirdRow, 30);
            SizeBindingAdapters.setLayoutHeight(this.thirdRow, 88);
            SizeBindingAdapters.setMarginBottom(this.fourthRow, 40);
            SizeBindingAdapters.setLayoutHeight(this.fourthRow, 264);
            SizeBindingAdapters.setMarginLeft(this.fifthRow, 30);
            SizeBindingAdapters.setLayoutHeight(this.fifthRow, 88);
            SizeBindingAdapters.setMarginLeft(this.secondDivider, 30);
            SizeBindingAdapters.setMarginLeft(this.sixthRow, 30);
            SizeBindingAdapters.setLayoutHeight(this.sixthRow, 88);
            SizeBindingAdapters.setMarginLeft(this.submitButton, 35);
            SizeBindingAdapters.setMarginRight(this.submitButton, 35);
            SizeBindingAdapters.setTextSize(this.submitButton, 32);
            SizeBindingAdapters.setLayoutHeight(this.submitButton, 88);
            SizeBindingAdapters.setTextSize(this.addressLabel, 32);
            SizeBindingAdapters.setLayoutWidth(this.addressLabel, 180);
            SizeBindingAdapters.setTextSize(this.cityLabel, 32);
            SizeBindingAdapters.setLayoutWidth(this.cityLabel, 180);
            SizeBindingAdapters.setTextSize(this.countryLabel, 32);
            SizeBindingAdapters.setLayoutWidth(this.countryLabel, 180);
            // The image gets a right margin of 30, a height of 28 and a width of 16.
            SizeBindingAdapters.setMarginRight(this.avatarImage, 30);
            SizeBindingAdapters.setLayoutHeight(this.avatarImage, 28);
            SizeBindingAdapters.setLayoutWidth(this.avatarImage, 16);
            // The spinner is the only view here given a drop-down width, 300 as passed to the
            // adapter.
            SizeBindingAdapters.setDropDownWidth(this.countrySpinner, 300);
        }
    }
}
