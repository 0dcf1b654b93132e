/*
 * Binds a fixed detail screen of 24 tagged views (row layouts, labels, small images, dividers, a
 * spacer and an action button) with no variables and no observed fields. The constructor resolves
 * each view from the slot mapBindings fills and clears its tag, then invalidateAll sets dirty bit
 * 0x1 and requests a rebind. executeBindings takes and clears the mask and, only while bit 0x1 is
 * set, applies fixed sizes through SizeBindingAdapters to every view except the root
 * contentLayout. Eight views are public for callers; the rest are held only for that sizing pass.
 */
package com.evvitia.iousave.www.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.priledor.binding.adapter.SizeBindingAdapters;

public class ItemDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = null;
    }

    /**
     * wrapperLayout fills slot 2; the other view fields are declared after executeBindings.
     */
    @NonNull
    public final android.widget.RelativeLayout wrapperLayout;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x1.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public ItemDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 24 slots, each filled from a view tag; with null includedLayouts and viewIds nothing is
        // looked up by id or bound as an include.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, includedLayouts, viewIds);
        this.actionButton = ((android.widget.Button) bindings[23]);
        this.actionButton.setTag(null);
        this.amountText = ((android.widget.TextView) bindings[20]);
        this.amountText.setTag(null);
        this.arrowImage = ((android.widget.ImageView) bindings[8]);
        this.arrowImage.setTag(null);
        this.avatarImage = ((android.widget.ImageView) bindings[12]);
        this.avatarImage.setTag(null);
        this.badgeImage = ((android.widget.ImageView) bindings[16]);
        this.badgeImage.setTag(null);
        this.bottomDivider = ((android.view.View) bindings[9]);
        this.bottomDivider.setTag(null);
        // Slot 0 is the root; unlike every other view it gets no size in executeBindings.
        this.contentLayout = ((android.widget.RelativeLayout) bindings[0]);
        this.contentLayout.setTag(null);
        this.dateText = ((android.widget.TextView) bindings[7]);
        this.dateText.setTag(null);
        this.detailLayout = ((android.widget.RelativeLayout) bindings[6]);
        this.detailLayout.setTag(null);
        this.footerLayout = ((android.widget.LinearLayout) bindings[1]);
        this.footerLayout.setTag(null);
        this.headerLayout = ((android.widget.RelativeLayout) bindings[19]);
        this.headerLayout.setTag(null);
        this.iconImage = ((android.widget.ImageView) bindings[21]);
        this.iconImage.setTag(null);
        this.lineView = ((android.view.View) bindings[5]);
        this.lineView.setTag(null);
        this.nameText = ((android.widget.TextView) bindings[3]);
        this.nameText.setTag(null);
        this.noteText = ((android.widget.TextView) bindings[17]);
        this.noteText.setTag(null);
        this.separatorView = ((android.view.View) bindings[18]);
        this.separatorView.setTag(null);
        this.spacerView = ((android.view.View) bindings[22]);
        this.spacerView.setTag(null);
        this.statusLayout = ((android.widget.RelativeLayout) bindings[14]);
        this.statusLayout.setTag(null);
        this.statusText = ((android.widget.TextView) bindings[15]);
        this.statusText.setTag(null);
        this.summaryLayout = ((android.widget.RelativeLayout) bindings[10]);
        this.summaryLayout.setTag(null);
        this.thumbImage = ((android.widget.ImageView) bindings[4]);
        this.thumbImage.setTag(null);
        this.titleText = ((android.widget.TextView) bindings[11]);
        this.titleText.setTag(null);
        this.topDivider = ((android.view.View) bindings[13]);
        this.topDivider.setTag(null);
        this.wrapperLayout = ((android.widget.RelativeLayout) bindings[2]);
        this.wrapperLayout.setTag(null);
        // setRootTag stores this binding on the root, and invalidateAll then queues the first
        // sizing pass; both need every field above assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from invalidateAll until executeBindings takes the mask.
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
            // Overwrites, not ORs, the mask; bit 0x1 is the only one this class tests.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no field change marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing anything, so setting a variable never sets a dirty bit or
        // requests a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        // The mask is snapshotted and cleared under the lock, so an invalidateAll arriving during
        // this pass queues a new one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // scale the view sizes once after invalidateAll()
        if ((dirtyFlags & 0x1L) != 0) {
            // Row layouts (header, status, summary, detail and wrapper) each get left padding 30
            // and height 88.
            SizeBindingAdapters.setPaddingLeft(this.headerLayout, 30);
            SizeBindingAdapters.setLayoutHeight(this.headerLayout, 88);
            SizeBindingAdapters.setLayoutHeight(this.actionButton, 88);
            SizeBindingAdapters.setLayoutWidth(this.actionButton, 630);
            // footerLayout gets only a top margin of 40.
            SizeBindingAdapters.setMarginTop(this.footerLayout, 40);
            SizeBindingAdapters.setTextSize(this.titleText, 32);
            // Each small image (avatar, icon, thumb, arrow and badge) gets right margin 30, height
            // 28 and width 16.
            SizeBindingAdapters.setMarginRight(this.avatarImage, 30);
            SizeBindingAdapters.setLayoutHeight(this.avatarImage, 28);
            SizeBindingAdapters.setLayoutWidth(this.avatarImage, 16);
            // Each divider line gets left margin 30, and each text view gets text size 32.
            SizeBindingAdapters.setMarginLeft(this.topDivider, 30);
            SizeBindingAdapters.setPaddingLeft(this.statusLayout, 30);
            SizeBindingAdapters.setLayoutHeight(this.statusLayout, 88);
            SizeBindingAdapters.setTextSize(this.statusText, 32);
            SizeBindingAdapters.setMarginLeft(this.separatorView, 30);
            SizeBindingAdapters.setTextSize(this.amountText, 32);
            SizeBindingAdapters.setMarginRight(this.iconImage, 30);
            SizeBindingAdapters.setLayoutHeight(this.iconImage, 28);
            SizeBindingAdapters.setLayoutWidth(this.iconImage, 16);
            SizeBindingAdapters.setTextSize(this.nameText, 32);
            SizeBindingAdapters.setMarginRight(this.thumbImage, 30);
            SizeBindingAdapters.setLayoutHeight(this.thumbImage, 28);
            SizeBindingAdapters.setLayoutWidth(this.thumbImage, 16);
            SizeBindingAdapters.setMarginLeft(this.lineView, 30);
            SizeBindingAdapters.setTextSize(this.dateText, 32);
            SizeBindingAdapters.setMarginRight(this.arrowImage, 30);
            SizeBindingAdapters.setLayoutHeight(this.arrowImage, 28);
            SizeBindingAdapters.setLayoutWidth(this.arrowImage, 16);
            SizeBindingAdapters.setMarginLeft(this.bottomDivider, 30);
            SizeBindingAdapters.setPaddingLeft(this.summaryLayout, 30);
            SizeBindingAdapters.setLayoutHeight(this.summaryLayout, 88);
            SizeBindingAdapters.setMarginRight(this.badgeImage, 30);
            SizeBindingAdapters.setLayoutHeight(this.badgeImage, 28);
            SizeBindingAdapters.setLayoutWidth(this.badgeImage, 16);
            SizeBindingAdapters.setPaddingLeft(this.detailLayout, 30);
            SizeBindingAdapters.setLayoutHeight(this.detailLayout, 88);
            // noteText is the only text view that also gets a right margin, 30.
            SizeBindingAdapters.setMarginRight(this.noteText, 30);
            SizeBindingAdapters.setTextSize(this.noteText, 32);
            SizeBindingAdapters.setPaddingLeft(this.wrapperLayout, 30);
            SizeBindingAdapters.setLayoutHeight(this.wrapperLayout, 88);
            // The spacer gets only a height, 30.
            SizeBindingAdapters.setLayoutHeight(this.spacerView, 30);
        }
    }
    /**
     * Public views are actionButton, headerLayout, summaryLayout, badgeImage, detailLayout,
     * noteText, spacerView and wrapperLayout; the private ones serve only the sizing pass.
     */
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    private final android.widget.RelativeLayout contentLayout;
    @NonNull
    private final android.widget.LinearLayout footerLayout;
    @NonNull
    public final android.widget.RelativeLayout headerLayout;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.ImageView avatarImage;
    @NonNull
    private final android.view.View topDivider;
    @NonNull
    private final android.widget.RelativeLayout statusLayout;
    @NonNull
    private final android.widget.TextView statusText;
    @NonNull
    private final android.view.View separatorView;
    @NonNull
    private final android.widget.TextView amountText;
    @NonNull
    private final android.widget.ImageView iconImage;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.ImageView thumbImage;
    @NonNull
    private final android.view.View lineView;
    @NonNull
    private final android.widget.TextView dateText;
    @NonNull
    private final android.widget.ImageView arrowImage;
    @NonNull
    private final android.view.View bottomDivider;
    @NonNull
    public final android.widget.RelativeLayout summaryLayout;
    @NonNull
    public final android.widget.ImageView badgeImage;
    @NonNull
    public final android.widget.RelativeLayout detailLayout;
    @NonNull
    public final android.widget.TextView noteText;
    @NonNull
    public final android.view.View spacerView;
}
