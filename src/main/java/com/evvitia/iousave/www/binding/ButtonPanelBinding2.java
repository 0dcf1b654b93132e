/*
 * Applies fixed sizing to a panel of ten text buttons, one image button, four linear layouts and a
 * divider, and binds no data variables. The constructor pulls all 17 views out of the inflated
 * root by binding slot, clears their tags, and calls invalidateAll. That call sets the one dirty
 * bit and asks the base class for a rebind. executeBindings then consumes the bit and applies
 * every margin, padding, height and text-size call in a single pass. Nothing sets the bit again
 * except a later invalidateAll.
 */
package com.evvitia.iousave.www.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.priledor.binding.adapter.SizeBindingAdapters;

public class ButtonPanelBinding2 extends ViewDataBinding {
    /**
     * Both lookup tables are null, so mapBindings locates every view through its binding tag and
     * none through a resource id.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final Button eighthButton;
    @NonNull
    private final Button fifthButton;
    @NonNull
    private final Button firstButton;
    @NonNull
    private final Button fourthButton;
    @NonNull
    private final LinearLayout footerLayout;
    @NonNull
    private final ImageButton iconButton;
    @NonNull
    private final Button ninthButton;
    @NonNull
    private final Button seventhButton;
    @NonNull
    private final Button sixthButton;
    @NonNull
    private final Button tenthButton;
    @NonNull
    private final Button thirdButton;
    @NonNull
    private final LinearLayout bottomLayout;
    @NonNull
    private final View divider;
    @NonNull
    private final LinearLayout middleLayout;
    @NonNull
    private final Button secondButton;
    @NonNull
    private final LinearLayout secondLayout;
    @NonNull
    private final LinearLayout topLayout;
    // runtime
    private long dirtyFlags = -1;

    /**
     * Each cast assumes the view at that slot has the declared type; a layout whose slot holds
     * another widget type fails here with a ClassCastException while the binding is being
     * constructed.
     */
    public ButtonPanelBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // The array is indexed by binding slot, and slot order differs from field order: for
        // example, firstButton sits at slot 10 and fifthButton at slot 2. The count 17 must cover
        // the highest slot used, which is 16.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, includedLayouts, sViewsWithIds);
        this.topLayout = (LinearLayout) bindings[0];
        // The tag is cleared once the view has been found, so the view does not keep the tag that
        // was used only for the lookup.
        this.topLayout.setTag(null);
        this.secondLayout = (LinearLayout) bindings[1];
        this.secondLayout.setTag(null);
        this.firstButton = (Button) bindings[10];
        this.firstButton.setTag(null);
        this.secondButton = (Button) bindings[11];
        this.secondButton.setTag(null);
        this.thirdButton = (Button) bindings[12];
        this.thirdButton.setTag(null);
        this.middleLayout = (LinearLayout) bindings[13];
        this.middleLayout.setTag(null);
        this.divider = (View) bindings[14];
        this.divider.setTag(null);
        this.fourthButton = (Button) bindings[15];
        this.fourthButton.setTag(null);
        this.iconButton = (ImageButton) bindings[16];
        this.iconButton.setTag(null);
        this.fifthButton = (Button) bindings[2];
        this.fifthButton.setTag(null);
        this.sixthButton = (Button) bindings[3];
        this.sixthButton.setTag(null);
        this.seventhButton = (Button) bindings[4];
        this.seventhButton.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[5];
        this.bottomLayout.setTag(null);
        this.eighthButton = (Button) bindings[6];
        this.eighthButton.setTag(null);
        this.ninthButton = (Button) bindings[7];
        this.ninthButton.setTag(null);
        this.tenthButton = (Button) bindings[8];
        this.tenthButton.setTag(null);
        this.footerLayout = (LinearLayout) bindings[9];
        this.footerLayout.setTag(null);
        // Attaches this binding to the root view so that the binding can later be looked up from
        // that view.
        setRootTag(root);
        // Marks the sizing as pending, so the first binding pass applies it without any further
        // call.
        invalidateAll();
    }

    /**
     * No observable fields are registered, so a field change never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        // The flags are copied and reset under the lock. An invalidateAll that runs after the copy
        // sets the bit again, so its change is applied on the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll. The block therefore runs on the first pass and
        // after each explicit invalidation.
        if ((dirtyFlags & 0x1L) != 0) {

            SizeBindingAdapters.setLayoutHeight(this.topLayout, 432);
            SizeBindingAdapters.setPadding(this.topLayout, 12);
            SizeBindingAdapters.setMarginBottom(this.secondLayout, 6);
            // Neighbours each get 6 on the sides that face each other. For example, firstButton's
            // right margin of 6 plus secondButton's left margin of 6 gives 12 between them when
            // they share a row. The outer edges get no margin from this call.
            SizeBindingAdapters.setMarginRight(this.firstButton, 6);
            SizeBindingAdapters.setTextSize(this.firstButton, 50);
            SizeBindingAdapters.setMarginLeft(this.secondButton, 6);
            SizeBindingAdapters.setMarginRight(this.secondButton, 6);
            SizeBindingAdapters.setTextSize(this.secondButton, 50);
            SizeBindingAdapters.setMarginLeft(this.thirdButton, 6);
            SizeBindingAdapters.setTextSize(this.thirdButton, 50);
            SizeBindingAdapters.setMarginTop(this.middleLayout, 6);
            SizeBindingAdapters.setMarginRight(this.divider, 6);
            SizeBindingAdapters.setMarginLeft(this.fourthButton, 6);
            SizeBindingAdapters.setMarginRight(this.fourthButton, 6);
            SizeBindingAdapters.setTextSize(this.fourthButton, 50);
            SizeBindingAdapters.setMarginLeft(this.iconButton, 6);
            SizeBindingAdapters.setMarginRight(this.fifthButton, 6);
            SizeBindingAdapters.setTextSize(this.fifthButton, 50);
            SizeBindingAdapters.setMarginLeft(this.sixthButton, 6);
            SizeBindingAdapters.setMarginRight(this.sixthButton, 6);
            SizeBindingAdapters.setTextSize(this.sixthButton, 50);
            SizeBindingAdapters.setMarginLeft(this.seventhButton, 6);
            SizeBindingAdapters.setTextSize(this.seventhButton, 50);
            SizeBindingAdapters.setMarginBottom(this.bottomLayout, 6);
            SizeBindingAdapters.setMarginTop(this.bottomLayout, 6);
            SizeBindingAdapters.setMarginRight(this.eighthButton, 6);
            SizeBindingAdapters.setTextSize(this.eighthButton, 50);
            SizeBindingAdapters.setMarginLeft(this.ninthButton, 6);
            SizeBindingAdapters.setMarginRight(this.ninthButton, 6);
            SizeBindingAdapters.setTextSize(this.ninthButton, 50);
            SizeBindingAdapters.setMarginLeft(this.tenthButton, 6);
            SizeBindingAdapters.setTextSize(this.tenthButton, 50);
            SizeBindingAdapters.setMarginBottom(this.footerLayout, 6);
            SizeBindingAdapters.setMarginTop(this.footerLayout, 6);
        }
    }

    /**
     * The flags are assigned rather than ORed, because this binding has only one bit to track.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings, and again after each
     * invalidateAll until the next pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * No variables are declared, so nothing is stored; the result is true for any id.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
