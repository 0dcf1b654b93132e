/*
 * Binds the profile layout to typed view fields, resolves an included personal_head layout as a
 * nested UserInfoBinding, and applies fixed sizes to the views through SizeBindingAdapters. The
 * constructor fills all 18 slots of the bindings array, registers the nested binding as a child,
 * then invalidates. invalidateAll, hasPendingBindings and setLifecycleOwner each act on the child
 * as well as on this binding. executeBindings applies this layout's sizes when bit 0 of
 * mDirtyFlags is set and then runs the child's pending bindings. No variables or observed fields
 * exist here, so every pass applies the same values.
 */
package com.evvitia.iousave.www.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evvitia.iousave.www.R;

public class ProfileBinding extends ViewDataBinding  {

    /**
     * Sized 18 to match the bindings array. setIncludes records that the view in slot 3,
     * contentLayout, holds one include tagged personal_head, inflated from R.layout.personal_head
     * and stored as a binding in slot 17.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(18);
        includedLayouts.setIncludes(3, new String[] {"personal_head"}, new int[] {17}, new int[] {R.layout.personal_head});
        // No lookups by id: slots 0 to 16 all come from binding tags.
        viewIdMap = null;
    }
    // views
    @NonNull
    public final android.view.View topDivider;
    @NonNull
    public final android.widget.RelativeLayout headerLayout;
    @NonNull
    public final android.widget.RelativeLayout bodyLayout;
    @NonNull
    private final android.widget.RelativeLayout footerLayout;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView phoneText;
    @NonNull
    private final android.widget.TextView emailText;
    @NonNull
    private final android.widget.TextView addressText;
    @NonNull
    private final android.widget.Button actionButton;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    /**
     * A nested binding rather than a view, so it gets no setTag(null) and is attached as a child
     * in the constructor instead.
     */
    @Nullable
    private final com.evvitia.iousave.www.binding.UserInfoBinding personalHead;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView subtitleText;
    @NonNull
    private final android.widget.TextView detailText;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.ImageView arrowImage;
    @NonNull
    public final android.widget.ImageView badgeImage;
    @NonNull
    public final android.widget.RelativeLayout bottomLayout;

    public ProfileBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no local fields are observed, which is why onFieldChange has nothing to
        // report.
        super(bindingComponent, root, 0);
        // Slot 17 receives the binding created for the include, so the array size must cover it.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, includedLayouts, viewIdMap);
        this.topDivider = (android.view.View) bindings[1];
        // Each setTag(null) clears the binding marker mapBindings used to find the view.
        this.topDivider.setTag(null);
        this.headerLayout = (android.widget.RelativeLayout) bindings[13];
        this.headerLayout.setTag(null);
        this.bodyLayout = (android.widget.RelativeLayout) bindings[5];
        this.bodyLayout.setTag(null);
        this.footerLayout = (android.widget.RelativeLayout) bindings[0];
        this.footerLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[11];
        this.nameText.setTag(null);
        this.phoneText = (android.widget.TextView) bindings[12];
        this.phoneText.setTag(null);
        this.emailText = (android.widget.TextView) bindings[15];
        this.emailText.setTag(null);
        this.addressText = (android.widget.TextView) bindings[16];
        this.addressText.setTag(null);
        this.actionButton = (android.widget.Button) bindings[2];
        this.actionButton.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.personalHead = (com.evvitia.iousave.www.binding.UserInfoBinding) bindings[17];
        // Registers this binding as the child's parent, so rebind requests from the included
        // layout are routed through this binding.
        setContainedBinding(this.personalHead);
        this.titleText = (android.widget.TextView) bindings[4];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[7];
        this.subtitleText.setTag(null);
        this.detailText = (android.widget.TextView) bindings[8];
        this.detailText.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[6];
        this.iconImage.setTag(null);
        this.arrowImage = (android.widget.ImageView) bindings[10];
        this.arrowImage.setTag(null);
        this.badgeImage = (android.widget.ImageView) bindings[14];
        this.badgeImage.setTag(null);
        this.bottomLayout = (android.widget.RelativeLayout) bindings[9];
        this.bottomLayout.setTag(null);
        setRootTag(root);
        // Must follow the personalHead assignment, since invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Queued work in the included layout also counts, even when this binding's own flags are
        // clear.
        if (personalHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag executeBindings tests; assigning it replaces the initial
                // all-ones value.
                mDirtyFlags = 0x1L;
        }
        // Invalidating the child as well means both layouts reapply their values on the next pass.
        personalHead.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the included layout so both observe under one lifecycle.
        personalHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps nothing, so variables cannot change the applied
        // values.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and zeroed under the lock so an invalidateAll during the calls below sets a
            // new bit for another pass. Example: after construction the flags read 0x1, so the
            // block runs once; a second pass with no invalidation reads 0 and skips it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.topDivider, 30);
                // headerLayout, bodyLayout and bottomLayout receive the same padding of 40 left
                // and 30 right and the same height 88.
                com.priledor.binding.adapter.SizeBindingAdapters.setPaddingLeft(this.headerLayout, 40);
                com.priledor.binding.adapter.SizeBindingAdapters.setPaddingRight(this.headerLayout, 30);
                com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.headerLayout, 88);
                com.priledor.binding.adapter.SizeBindingAdapters.setPaddingLeft(this.bodyLayout, 40);
                com.priledor.binding.adapter.SizeBindingAdapters.setPaddingRight(this.bodyLayout, 30);
                com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.bodyLayout, 88);
                com.priledor.binding.adapter.SizeBindingAdapters.setMarginRight(this.nameText, 30);
                com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.nameText, 28);
                com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.phoneText, 28);
                com.priledor.binding.adapter.SizeBindingAdapters.setMarginRight(this.emailText, 30);
                com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.emailText, 28);
                com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.addressText, 28);
                com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.actionButton, 32);
                // The button gets both an explicit height of 88 and a width of 630.
                com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.actionButton, 88);
                com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.actionButton, 630);
                com.priledor.binding.adapter.SizeBindingAdapters.setMarginLeft(this.titleText, 40);
                com.priledor.binding.adapter.SizeBindingAdapters.setPaddingTop(this.titleText, 35);
                com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.titleText, 24);
                com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.titleText, 88);
                com.priledor.binding.adapter.SizeBindingAdapters.setMarginRight(this.subtitleText, 30);
                com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.subtitleText, 28);
                com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.detailText, 28);
                // The three images share width 16 and height 28.
                com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.iconImage, 28);
                com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.iconImage, 16);
                com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.arrowImage, 28);
                com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.arrowImage, 16);
                com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.badgeImage, 28);
                com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.badgeImage, 16);
                com.priledor.binding.adapter.SizeBindingAdapters.setPaddingLeft(this.bottomLayout, 40);
                com.priledor.binding.adapter.SizeBindingAdapters.setPaddingRight(this.bottomLayout, 30);
                com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.bottomLayout, 88);
        }
        // Outside the dirty-bit test, so the included layout gets to run its own pending bindings
        // on every pass, including one that skips the size block.
        executeBindingsOn(personalHead);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
