/*
 * Binds a profile form of tagged rows, labels, text inputs, an upload button, a header view and
 * three small images, and applies fixed padding, margin, height, width and text-size values to
 * them through SizeBindingAdapters. Construction maps all 25 tagged views, strips their tags, ties
 * the binding to the root and schedules the first pass. Bit 1 of the dirty word is the only state
 * shared between invalidateAll, hasPendingBindings and executeBindings, and the values never
 * depend on data. Only the header view and the three images are public; every other view is kept
 * private to the binding.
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

public class ProfileFormBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout nameRow;
    @NonNull
    private final RelativeLayout addressRow;
    @NonNull
    private final TextView nameLabel;
    @NonNull
    private final EditText nameEdit;
    @NonNull
    private final RelativeLayout phoneRow;
    @NonNull
    private final TextView phoneLabel;
    @NonNull
    private final TextView emailLabel;
    @NonNull
    private final RelativeLayout webRow;
    @NonNull
    private final TextView webLabel;
    @NonNull
    private final Button uploadButton;
    @NonNull
    private final TextView uploadLabel;
    @NonNull
    private final RelativeLayout socialRow;
    @NonNull
    private final TextView socialLabel;
    @NonNull
    private final TextView socialValue;
    @NonNull
    private final TextView bioLabel;
    @NonNull
    private final RelativeLayout bioRow;
    @NonNull
    private final TextView bioText;
    @NonNull
    private final EditText bioEdit;
    @NonNull
    private final RelativeLayout extraRow;
    @NonNull
    private final TextView extraLabel;
    @NonNull
    private final EditText extraEdit;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final View headerView;
    @NonNull
    public final ImageView thumbImage;
    /**
     * Bit 1 set means the fixed sizes are due; executeBindings zeroes the word before applying
     * them.
     */
    private long mDirtyFlags;

    public ProfileFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts with every bit set; invalidateAll at the end of the constructor overwrites it
        // with 1.
        this.mDirtyFlags = -1L;
        // Creates 25 slots filled by tag index; the highest index read below is 24, so lowering
        // the count would break those casts. Slot 0, nameRow, is the root of the layout.
        Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.headerView = (View) bindings[1];
        // The binding tag is removed from each view once it is stored in a field.
        this.headerView.setTag(null);
        this.nameRow = (RelativeLayout) bindings[0];
        this.nameRow.setTag(null);
        this.addressRow = (RelativeLayout) bindings[10];
        this.addressRow.setTag(null);
        this.nameLabel = (TextView) bindings[11];
        this.nameLabel.setTag(null);
        this.nameEdit = (EditText) bindings[12];
        this.nameEdit.setTag(null);
        this.phoneRow = (RelativeLayout) bindings[13];
        this.phoneRow.setTag(null);
        this.phoneLabel = (TextView) bindings[15];
        this.phoneLabel.setTag(null);
        this.emailLabel = (TextView) bindings[16];
        this.emailLabel.setTag(null);
        this.webRow = (RelativeLayout) bindings[17];
        this.webRow.setTag(null);
        this.webLabel = (TextView) bindings[19];
        this.webLabel.setTag(null);
        this.uploadButton = (Button) bindings[2];
        this.uploadButton.setTag(null);
        this.uploadLabel = (TextView) bindings[20];
        this.uploadLabel.setTag(null);
        this.socialRow = (RelativeLayout) bindings[21];
        this.socialRow.setTag(null);
        this.socialLabel = (TextView) bindings[23];
        this.socialLabel.setTag(null);
        this.socialValue = (TextView) bindings[24];
        this.socialValue.setTag(null);
        this.bioLabel = (TextView) bindings[3];
        this.bioLabel.setTag(null);
        this.bioRow = (RelativeLayout) bindings[4];
        this.bioRow.setTag(null);
        this.bioText = (TextView) bindings[5];
        this.bioText.setTag(null);
        this.bioEdit = (EditText) bindings[6];
        this.bioEdit.setTag(null);
        this.extraRow = (RelativeLayout) bindings[7];
        this.extraRow.setTag(null);
        this.extraLabel = (TextView) bindings[8];
        this.extraLabel.setTag(null);
        this.extraEdit = (EditText) bindings[9];
        this.extraEdit.setTag(null);
        this.avatarImage = (ImageView) bindings[14];
        this.avatarImage.setTag(null);
        this.bannerImage = (ImageView) bindings[18];
        this.bannerImage.setTag(null);
        this.thumbImage = (ImageView) bindings[22];
        this.thumbImage.setTag(null);
        // Registers this binding on the root view.
        setRootTag(root);
        // Marks the sizes dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Assigns bit 1 under the lock, then schedules a rebind outside it so the lock is never held
     * during the request.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * True whenever a dirty bit is set, which is from invalidateAll until the pass that consumes
     * it.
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
     * Any variable id returns true and the value is dropped, so setting variables never alters the
     * applied sizes.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * With zero observed fields registered in the super call, no field can change, so the answer
     * is always false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and reset in one locked step, so a later invalidateAll re-arms bit 1
        // for another pass instead of being cleared by this one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // On a pass after invalidateAll the flags are 1, so every call below runs; with 0 none
        // does.
        if ((1 & dirtyFlags) != 0) {
            SizeBindingAdapters.setLayoutHeight(this.headerView, 30);
            // addressRow, bioRow and extraRow get padding of 40 on both sides, while phoneRow,
            // webRow and socialRow get 40 on the left and 30 on the right.
            SizeBindingAdapters.setPaddingLeft(this.addressRow, 40);
            SizeBindingAdapters.setPaddingRight(this.addressRow, 40);
            SizeBindingAdapters.setLayoutHeight(this.addressRow, 88);
            SizeBindingAdapters.setTextSize(this.nameLabel, 28);
            SizeBindingAdapters.setTextSize(this.nameEdit, 28);
            // phoneRow is the only row given a top margin, 40.
            SizeBindingAdapters.setMarginTop(this.phoneRow, 40);
            SizeBindingAdapters.setPaddingLeft(this.phoneRow, 40);
            SizeBindingAdapters.setPaddingRight(this.phoneRow, 30);
            SizeBindingAdapters.setLayoutHeight(this.phoneRow, 88);
            SizeBindingAdapters.setMarginRight(this.phoneLabel, 30);
            SizeBindingAdapters.setTextSize(this.phoneLabel, 28);
            SizeBindingAdapters.setTextSize(this.emailLabel, 28);
            SizeBindingAdapters.setPaddingLeft(this.webRow, 40);
            SizeBindingAdapters.setPaddingRight(this.webRow, 30);
            SizeBindingAdapters.setLayoutHeight(this.webRow, 88);
            SizeBindingAdapters.setMarginRight(this.webLabel, 30);
            SizeBindingAdapters.setTextSize(this.webLabel, 28);
            SizeBindingAdapters.setTextSize(this.uploadButton, 32);
            SizeBindingAdapters.setLayoutHeight(this.uploadButton, 88);
            SizeBindingAdapters.setLayoutWidth(this.uploadButton, 630);
            SizeBindingAdapters.setTextSize(this.uploadLabel, 28);
            SizeBindingAdapters.setPaddingLeft(this.socialRow, 40);
            SizeBindingAdapters.setPaddingRight(this.socialRow, 30);
            SizeBindingAdapters.setLayoutHeight(this.socialRow, 88);
            SizeBindingAdapters.setMarginRight(this.socialLabel, 30);
            SizeBindingAdapters.setTextSize(this.socialLabel, 28);
            SizeBindingAdapters.setTextSize(this.socialValue, 28);
            // bioLabel is sized like a row: left padding 40, top padding 35, a smaller text size
            // of 24 and a height of 88.
            SizeBindingAdapters.setPaddingLeft(this.bioLabel, 40);
            SizeBindingAdapters.setPaddingTop(this.bioLabel, 35);
            SizeBindingAdapters.setTextSize(this.bioLabel, 24);
            SizeBindingAdapters.setLayoutHeight(this.bioLabel, 88);
            SizeBindingAdapters.setPaddingLeft(this.bioRow, 40);
            SizeBindingAdapters.setPaddingRight(this.bioRow, 40);
            SizeBindingAdapters.setLayoutHeight(this.bioRow, 88);
            SizeBindingAdapters.setTextSize(this.bioText, 28);
            SizeBindingAdapters.setTextSize(this.bioEdit, 28);
            SizeBindingAdapters.setPaddingLeft(this.extraRow, 40);
            SizeBindingAdapters.setPaddingRight(this.extraRow, 40);
            SizeBindingAdapters.setLayoutHeight(this.extraRow, 88);
            SizeBindingAdapters.setTextSize(this.extraLabel, 28);
            SizeBindingAdapters.setTextSize(this.extraEdit, 28);
            // avatarImage, bannerImage and thumbImage all get the same height of 28 and width of
            // 16.
            SizeBindingAdapters.setLayoutHeight(this.avatarImage, 28);
            SizeBindingAdapters.setLayoutWidth(this.avatarImage, 16);
            SizeBindingAdapters.setLayoutHeight(this.bannerImage, 28);
            SizeBindingAdapters.setLayoutWidth(this.bannerImage, 16);
            SizeBindingAdapters.setLayoutHeight(this.thumbImage, 28);
            SizeBindingAdapters.setLayoutWidth(this.thumbImage, 16);
        }
    }
}
